/*
 * Robolectric tests of the secondary screens and settings: the disclaimer opened from the menu
 * with its mail and terms links, the up arrow on the purchase list, banner and interstitial
 * behaviour with and without the remove-ads flag, and the stored night mode and language. The
 * tests write straight to the shared preferences file, under the same keys PreferenceManager
 * reads.
 */
package com.cydavo.car

import android.content.Intent
import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import com.cydavo.car.admob.InterstitialHelper
import com.cydavo.car.ui.activities.InAppPurchaseList
import com.cydavo.car.ui.fragments.DisclaimerFragment
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 5 to 8: the disclaimer, the in-app purchase list, ads, theme and language. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Before
    fun resetInterstitial() {
        // InterstitialHelper is a single object for the whole process, so its ad and counter are
        // reset before each test to keep an earlier test from shifting the period.
        InterstitialHelper.interstitialAd = null
        InterstitialHelper.interstitialCounterForCards = 1
    }

    @Test
    fun disclaimerFromMenuShowsVersionAndOpensMailAndTerms() {
        val main = startMain()
        assertTrue(shadowOf(main).clickMenuItem(R.id.menuDisclaimer))
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.container) is DisclaimerFragment }
        val disclaimer = main.supportFragmentManager.findFragmentById(R.id.container) as DisclaimerFragment
        assertEquals("Version 1.2.1 b01 c6", disclaimer.binding.tvAppVersion.text.toString())

        disclaimer.binding.tvEmail.performClick()
        // The mail link starts a chooser wrapping the mail intent, which is read back through
        // EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:info@company.example", mail.dataString)

        disclaimer.binding.tvTermsOfUse.performClick()
        val terms = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(main.getString(R.string.terms_url), terms.dataString)
    }

    @Test
    fun inAppPurchaseListHasUpArrow() {
        val list = Robolectric.buildActivity(InAppPurchaseList::class.java).setup().get()
        // The up arrow is present when DISPLAY_HOME_AS_UP is among the action bar's display
        // options.
        assertTrue(list.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
    }

    @Test
    fun bannerAndInterstitialOnTheirPeriod() {
        val controller = startMainController()
        val main = controller.get()
        val container = main.findViewById<FrameLayout>(R.id.adViewContainer)
        assertTrue(container.getChildAt(0) is AdView)
        // Pausing and resuming must not add a second banner to the container.
        controller.pause().resume()
        assertEquals(1, container.childCount)
        waitUntil { InterstitialHelper.interstitialAd != null }
        val first = InterstitialHelper.interstitialAd
        // With a period of 3, the first two calls keep the same loaded ad; the third shows it,
        // after which a different ad is loaded.
        main.showInterstitialIfLoaded()
        main.showInterstitialIfLoaded()
        shadowOf(main.mainLooper).idle()
        assertSame(first, InterstitialHelper.interstitialAd)
        main.showInterstitialIfLoaded()
        waitUntil { InterstitialHelper.interstitialAd != null && InterstitialHelper.interstitialAd !== first }
        assertNotSame(first, InterstitialHelper.interstitialAd)
    }

    @Test
    fun noAdsWhenRemoved() {
        // This is stored under the key getRemoveAds reads; with it set, no banner is added and
        // even a forced interstitial loads nothing.
        preferences().edit().putBoolean("removeAds", true).commit()
        val main = startMain()
        assertEquals(0, main.findViewById<FrameLayout>(R.id.adViewContainer).childCount)
        main.showInterstitialIfLoaded(mustShow = true)
        shadowOf(main.mainLooper).idle()
        assertNull(InterstitialHelper.interstitialAd)
    }

    @Test
    fun storedThemeAndLanguageApply() {
        // Keeps only the night bits of uiMode.
        val night = { main: android.app.Activity ->
            main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK }
        try {
            preferences().edit().putInt("currentTheme", AppCompatDelegate.MODE_NIGHT_YES)
                .putString("language", "de").commit()
            val main = startMain()
            assertEquals(Configuration.UI_MODE_NIGHT_YES, night(main))
            assertEquals("de", main.resources.configuration.locales[0].language)

            // Each startMain builds a fresh activity, which reads the newly stored theme.
            preferences().edit().putInt("currentTheme", AppCompatDelegate.MODE_NIGHT_NO).commit()
            assertEquals(Configuration.UI_MODE_NIGHT_NO, night(startMain()))
        } finally {
            // The default night mode is set for the whole process in AppCompatDelegate, so it is
            // reset even when an assertion fails, to keep it from reaching other tests.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
