/*
 * Polls a price server through Retrofit and exposes each symbol's latest price as LiveData.
 * getPrice caches one LiveData per symbol. Gaining an active observer starts a request loop on the
 * main looper that repeats every POLL_MS, and losing the last one cancels the next scheduled
 * round.
 */
package com.cydavo.car.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.cydavo.car.R
import com.cydavo.car.room.entries.Price
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

class CurrencyViewModel(application: Application) : AndroidViewModel(application) {

    interface PriceApi {
        @GET("markets/{symbol}/price")
        fun getPrice(@Path("symbol") symbol: String): Call<Price>
    }

    private val api = Retrofit.Builder()
        .baseUrl(application.getString(R.string.price_server_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PriceApi::class.java)

    private val prices = HashMap<String, LiveData<Price>>()

    /** The symbol's price, one LiveData per symbol, asked for now and then every POLL_MS while observed. */
    fun getPrice(symbol: String): LiveData<Price> = prices.getOrPut(symbol) {
        object : LiveData<Price>() {
            private val handler = Handler(Looper.getMainLooper())
            private val poll = object : Runnable {
                override fun run() {
                    api.getPrice(symbol).enqueue(object : Callback<Price> {
                        override fun onResponse(call: Call<Price>, response: Response<Price>) {
                            // Empty bodies and failed calls keep the last value, and observers see
                            // no error.
                            response.body()?.let { postValue(it) }
                        }

                        override fun onFailure(call: Call<Price>, t: Throwable) {}
                    })
                    // The next round is scheduled right after sending rather than after the
                    // answer, so a slow reply can overlap the next request.
                    handler.postDelayed(this, POLL_MS)
                }
            }

            override fun onActive() = poll.run()

            /**
             * Only the pending round is removed; a request already in flight still posts its
             * value.
             */
            override fun onInactive() = handler.removeCallbacks(poll)
        }
    }

    companion object {
        const val POLL_MS = 5000L
    }
}
