/*
 * Runs one timed forecast round on the BTC_USDT price. It observes the saved prediction and the
 * live price through two view models and shows the forecast, the bet and both prices. It counts
 * down to the prediction id plus BuildConfig.GAME_DURATION. When the countdown ends, or when the
 * first price arrives, checkMate settles the round if a price is known and the time is up. It pays
 * twice the bet on a win, saves the prediction through makePrediction and calls the host's
 * endGame. Observers are registered again on every resume, and onPause cancels the timer and
 * clears the forecasting flag.
 */
package com.cydavo.car.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.currencyc.app.base.BaseFragment
import com.cydavo.car.BuildConfig
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentGameBinding
import com.cydavo.car.helper.vibrateDevice
import com.cydavo.car.room.entries.Prediction
import com.cydavo.car.viewmodel.CurrencyViewModel
import com.cydavo.car.viewmodel.PredictionViewModel

class GameFragment : BaseFragment() {
    /**
     * Set in onAttach when the host implements GameListener and cleared in onDetach; while it is
     * null a settled round reports to no one.
     */
    var listener: GameListener? = null

    lateinit var binder: FragmentGameBinding
    /**
     * Non-null while a countdown runs; startCountDownTimer uses it as a guard against starting a
     * second timer.
     */
    var countDownTimer: CountDownTimer? = null

    var predictionViewModel: PredictionViewModel? = null
    var currencyViewModel: CurrencyViewModel? = null
    var prediction: Prediction? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_game, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentGameBinding.bind(view)
        predictionViewModel = ViewModelProvider(this).get(PredictionViewModel::class.java)
        currencyViewModel = ViewModelProvider(this).get(CurrencyViewModel::class.java)
        fillData()
    }

    private fun fillData() {
        // Adds the points on bet to the current points for display only; neither stored value
        // changes.
        binder.tvActualPoints.setText((preferenceManager.currentPoints + preferenceManager.pointsOnBet).toString())
        binder.tvPointsToWin.setText(BuildConfig.MAX_POINTS.toString())
    }

    override fun onResume() {
        // Because onPause stops the timer, each resume builds a new countdown from the saved
        // prediction once it is delivered again.
        observePrediction()
        observePrice()
        preferenceManager.setForecasting(true)
        super.onResume()
    }

    private fun observePrediction() {
        // Removing first keeps repeated resumes from stacking observers on the same source.
        predictionViewModel?.prediction?.removeObservers(viewLifecycleOwner)
        predictionViewModel?.prediction?.observe(viewLifecycleOwner) {
            if (it != null) {
                prediction = it
                if (it.isGoingUp) binder.tvPrediction.setText(R.string.up) else binder.tvPrediction.setText(R.string.down)
                binder.tvPriceAtForecast.setText("$  " + it.currentPrice)
                binder.tvRecentBet.setText(it.points.toString())
                // The prediction id is its creation time; a forecast runs for three minutes
                startCountDownTimer((it.id + BuildConfig.GAME_DURATION) - System.currentTimeMillis())
            }
        }

    }

    /**
     * time is the remaining round length in ms and is zero or negative once the round has run out,
     * in which case the timer finishes at once. A timer that is already running is kept, so a
     * later prediction update does not restart it.
     */
    private fun startCountDownTimer(time: Long) {
        if (countDownTimer != null) {
            return
        }
        countDownTimer = object : CountDownTimer(time, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // For example, 3,725,400 ms left gives second = 3725, hours = 1, remainder 125,
                // min = 2 and secs = 5, shown as 01:02:05.
                val second = (millisUntilFinished / 1000).toInt()

                val hours = second / 3600
                var remainder = second - hours * 60 * 60
                val min = remainder / 60
                remainder -= min * 60
                var secs = remainder
                binder.tvSec.setText(String.format("%02d", secs))
                binder.tvMinutes.setText(String.format("%02d", min))
                binder.tvHour.setText(String.format("%02d", hours))
                // When the minutes part is 0 and seconds are 10 or fewer, every tick vibrates, so
                // the last stretch buzzes once per second.
                if(min==0 && secs<=10){
                    requireContext().vibrateDevice()
                }

            }

            override fun onFinish() {
                // checkMate checks the elapsed time and the price again, so a finish without a
                // price records nothing.
                checkMate()
            }

        }.start()
    }

    /**
     * Returns without effect until a prediction has been observed.
     */
    private fun checkMate() {

        prediction?.let {
            // The result is only settled once 180,000 ms have passed since the prediction id and a
            // price has arrived; otherwise nothing is recorded, and the first price settles it.
            if (!currentPrice.isNaN() && (System.currentTimeMillis() - it.id) >= BuildConfig.GAME_DURATION) {
                if (it.isGoingUp) {
                    // An unchanged price counts as a loss in both directions.
                    if (currentPrice > it.currentPrice) {
                        it.result = 1
                    } else {
                        it.result = 0
                    }
                } else {
                    if (currentPrice < it.currentPrice) {
                        it.result = 1
                    } else {
                        it.result = 0
                    }
                }
                if (it.result == 1) {
                    // For example, 50 points on bet add 100. A loss leaves currentPoints
                    // unchanged.
                    preferenceManager.currentPoints += it.points * 2
                }
                // Stores the balance after any payout on the prediction before it is saved.
                it.remainingPoints = preferenceManager.currentPoints
                predictionViewModel?.makePrediction(it)
                // The host is told last, after the points and the saved prediction are updated.
                listener?.endGame(it.result == 1)
            }

        }
    }

    fun stopCountDownTimer() {
        countDownTimer?.cancel()
        // Clearing the field lets the next startCountDownTimer create a new timer.
        countDownTimer = null
    }

    override fun onPause() {
        super.onPause()
        preferenceManager.setForecasting(false)
        stopCountDownTimer()
    }

    /**
     * NaN until the first price update; checkMate treats NaN as no price yet, and observePrice
     * uses it to spot the first update.
     */
    var currentPrice = Double.NaN


    private fun observePrice() {
        // Both lines call getPrice for the same pair; old observers are removed before one is
        // added for this resume.
        currencyViewModel?.getPrice("BTC_USDT")?.removeObservers(viewLifecycleOwner)
        currencyViewModel?.getPrice("BTC_USDT")?.observe(viewLifecycleOwner) {
            val firstPrice = currentPrice.isNaN()
            currentPrice = it.last.toDouble()
            // Equal prices hide the hint. A move in the forecast direction shows it as correct and
            // selected, and any other move shows it as incorrect.
            prediction?.let { p ->
                if (p.currentPrice == currentPrice) {
                    binder.tvForecast.visibility = View.GONE
                } else if (p.isGoingUp && currentPrice > p.currentPrice) {
                    binder.tvForecast.visibility = View.VISIBLE
                    binder.tvForecast.setText(R.string.your_forecast_correct)
                    binder.tvForecast.setSelected(true)
                } else if (!p.isGoingUp && currentPrice < p.currentPrice) {
                    binder.tvForecast.visibility = View.VISIBLE
                    binder.tvForecast.setText(R.string.your_forecast_correct)
                    binder.tvForecast.setSelected(true)
                } else {
                    binder.tvForecast.visibility = View.VISIBLE
                    binder.tvForecast.setText(R.string.your_forecast_incorrent)
                    binder.tvForecast.setSelected(false)
                }
            }

            binder.tvCurrentPrice.setText("$  " + currentPrice)
            // Only the first price tries to settle, which covers a timer that finished before any
            // price had arrived.
            if (firstPrice) checkMate()
        }
    }

    interface GameListener {
        fun endGame(won: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves the listener null instead of throwing when the host does not implement
        // GameListener.
        listener = context as? GameListener
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? GameListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
