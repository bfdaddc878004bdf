package com.cydavo.car.admob

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The interstitial shared by all screens, and the count of calls that decides when it is due.
 */
object InterstitialHelper {
    /** An interstitial is shown on every third call of showInterstitialIfLoaded. */
    const val INTERTERIAL_PERIOD_FLASH_CARDS = 3

    var interstitialAd: InterstitialAd? = null

    var interstitialCounterForCards = 1
}
