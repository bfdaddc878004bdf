/*
 * Base class for the app's activities: it applies the stored locale and night mode before
 * creation, hides the soft keyboard when a tap ends away from the focused field, and runs AdMob
 * banner and interstitial ads. Subclasses supply the banner container through getAdviewContainer.
 * preferenceManager is assigned in onCreate, so the ad methods need onCreate to have run first.
 * The interstitial lives in InterstitialHelper and is shared across activities: setupInterstial
 * loads it, showInterstitialIfLoaded shows it, and dismissing it clears the slot and loads the
 * next one.
 */
package com.cydavo.car.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.cydavo.car.R
import com.cydavo.car.admob.InterstitialHelper
import com.cydavo.car.helper.LocaleManager
import com.cydavo.car.helper.PreferenceManager

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceManager: PreferenceManager

    override fun attachBaseContext(newBase: Context?) {
        // The framework gets the context returned by LocaleManager.setLocale instead of newBase
        // itself.
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    /**
     * Returning null means no banner is loaded, because getAdSize then returns null and the AdView
     * is never attached.
     */
    abstract fun getAdviewContainer(): FrameLayout?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate so the night mode is set before AppCompat applies the theme
        // there.
        preferenceManager = PreferenceManager.getInstance(this)

        // A stored 0 leaves the default night mode alone. MODE_NIGHT_NO selects light, and any
        // other nonzero value, such as MODE_NIGHT_YES, forces dark.
        if (preferenceManager.currentTheme != 0) {
            if (preferenceManager.currentTheme != AppCompatDelegate.MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }


        }
        super.onCreate(savedInstanceState)
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        if (Build.VERSION.SDK_INT in 21..25) {
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }


    /**
     * Only an ACTION_UP with a focused view gets this handling; every other event goes straight to
     * super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            currentFocus?.let {

                // The event is dispatched first so that focus can move in response to the tap
                // before the keyboard decision is made.
                val returnValue: Boolean = super.dispatchTouchEvent(ev)

                (currentFocus ?: it).let { view ->
                    if (view === it) {

                        // Builds the view's bounds in screen coordinates. For example, a view at
                        // (40, 300) sized 200x50 gives Rect(40, 300, 240, 350). rawX and rawY are
                        // also screen coordinates, so the two compare directly.
                        val rect = Rect()
                        val coordinates = IntArray(2)

                        it.getLocationOnScreen(coordinates)

                        rect.set(
                            coordinates[0],
                            coordinates[1],
                            coordinates[0] + it.width,
                            coordinates[1] + it.height
                        )

                        val x: Int = ev.rawX.toInt()
                        val y: Int = ev.rawY.toInt()

                        if (rect.contains(x, y)) {
                            return returnValue
                        }


                    } else if (view is EditText) {
                        // Focus moved to another EditText, so the keyboard stays open for it.
                        return returnValue
                    }
                    // Reached when the tap ended outside the still-focused view, or when focus
                    // moved to a view that is not an EditText.
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    return returnValue
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * With mustShow, the loaded ad is shown right away. Otherwise a counter paces the ads, and one
     * shows only when the counter is a multiple of INTERTERIAL_PERIOD_FLASH_CARDS. For example,
     * with a period of 3 and the counter at 3, a loaded ad is shown and the counter becomes 4.
     * With no ad loaded, the decrement and the increment cancel out, the counter stays 3, and the
     * next call tries again.
     */
    fun showInterstitialIfLoaded(mustShow: Boolean = false) {
        if (preferenceManager.removeAds) {
            return
        }
        if (mustShow) {
            if (InterstitialHelper.interstitialAd != null) {
                InterstitialHelper.interstitialAd?.show(this)
            }
        } else {
            if (InterstitialHelper.interstitialCounterForCards % InterstitialHelper.INTERTERIAL_PERIOD_FLASH_CARDS == 0) {
                if (InterstitialHelper.interstitialAd != null) {
                    InterstitialHelper.interstitialAd?.show(this)
                } else {
                    InterstitialHelper.interstitialCounterForCards -= 1
                }

            }
            // Counts every call that is not forced, whether or not an ad was shown.
            InterstitialHelper.interstitialCounterForCards += 1
        }
    }

    /**
     * Does nothing while an ad is held or when removeAds is set. A failed load is only logged and
     * leaves the slot null, so a later call can retry.
     */
    fun setupInterstial() {
        if (preferenceManager.removeAds) {
            return
        }
        val adRequest = AdRequest.Builder().build()
        if (InterstitialHelper.interstitialAd == null) {
            InterstitialAd.load(
                applicationContext,
                getString(R.string.interstitial),
                adRequest,
                object : InterstitialAdLoadCallback() {

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Handle the error
                        Log.e("adError", adError.toString())
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        InterstitialHelper.interstitialAd = interstitialAd
                        InterstitialHelper.interstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // Drop the shown ad and preload the next one
                                    InterstitialHelper.interstitialAd = null
                                    this@BaseActivity.setupInterstial()
                                }
                            }
                    }
                })
        }
    }

    fun setupRewardedAd() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(
            this,
            getString(R.string.reward_ad_id),
            adRequest,
            object : RewardedAdLoadCallback() {}
        )
    }

    override fun onResume() {
        super.onResume()
        // A banner is requested on every resume and replaces the one before. When removeAds is
        // set, no banner is requested.
        loadBannerAd()
    }

    /**
     * Builds a new AdView on each call. The AdView is attached only when getAdSize returns a size,
     * which needs a non-null container.
     */
    private fun loadBannerAd() {

        if (preferenceManager.removeAds) {
            return
        }
        val adRequest: AdRequest = AdRequest.Builder().build()
        val adView: AdView = AdView(this)
        val adSize: AdSize? = getAdSize()
        if (adSize != null) {
            adView.setAdSize(adSize)
            adView.setAdUnitId(getString(R.string.banner))
            adView.loadAd(adRequest)
            // The old banner is destroyed before it is removed, so the container is left holding
            // only the new AdView.
            getAdviewContainer()?.apply { (getChildAt(0) as? AdView)?.destroy(); removeAllViews() }
            getAdviewContainer()?.addView(adView)
        }
        // When the request fails, the banner is hidden but stays in the container.
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adView.visibility = View.GONE
            }
        }
    }

    /**
     * Converts the container width to dp, and uses the screen width when the container is not laid
     * out yet (width 0). For example, 1080 px at density 2.75 gives 392 dp (392.7, truncated).
     */
    private fun getAdSize(): AdSize? {
        val adContainerView = getAdviewContainer() ?: return null
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


}
