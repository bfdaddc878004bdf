/*
 * Walks the app's start-up path end to end under Robolectric, with a local price server on port
 * 8765 quoting BTC_USDT at 43000. The launcher intent must open BaseSplashScreen, which must
 * record accepted terms and finish. Each next activity is taken from the previous one's started
 * intent and built by hand: SplashScreen, then MainActivity.
 */
package com.cydavo.car

import android.widget.TextView
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.ui.activities.BaseSplashScreen
import com.cydavo.car.ui.activities.MainActivity
import com.cydavo.car.ui.activities.SplashScreen
import com.cydavo.car.ui.fragments.CaveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import priceserver.PriceServer

/** Job 1, and the README's start command: the launcher of the manifest, consent, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @Test
    fun launcherAsksConsentAndOpensMainScreen() {
        val server = PriceServer(8765).apply { setPrice("BTC_USDT", "43000") }
        try {
            freshViewModels()
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            assertEquals(BaseSplashScreen::class.java.name, launch.component!!.className)
            val splash = Robolectric.buildActivity(BaseSplashScreen::class.java, launch).setup().get()
            // Finishing depends on answers posted to the main looper, so waitUntil keeps idling
            // it; it throws after 5000 tries.
            waitUntil { splash.isFinishing }
            assertTrue(PreferenceManager.getInstance(app).termsAccepted)

            // Robolectric records a started activity but does not launch it, so each step builds
            // it from this intent.
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(SplashScreen::class.java.name, next.component!!.className)
            val second = Robolectric.buildActivity(SplashScreen::class.java, next).setup().get()
            val mainIntent = shadowOf(second).nextStartedActivity
            assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)

            val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
            waitUntil { main.supportFragmentManager.findFragmentById(R.id.container) is CaveFragment }
            // The price comes from the server's own thread, so it is polled rather than read once.
            waitUntil { main.currentPrice != null }
            val text = { id: Int -> main.findViewById<TextView>(id).text }
            println("Main screen: points ${text(R.id.tvActualPoints)}, recent bet ${text(R.id.tvRecentBet)}, " +
                "points to win ${text(R.id.tvPointsToWin)}, BTC_USDT ${main.currentPrice}")
        } finally {
            // Stopping in finally frees the port even when an assertion fails, so another test can
            // bind it.
            server.stop()
        }
    }
}
