/*
 * Robolectric tests that drive MainActivity against a test price server set to 43000 for BTC_USDT.
 * They check the cave's figures, that the stake sheet refuses to confirm without a stake and
 * otherwise stores and charges a running forecast, and that the sheet keeps its direction across
 * recreation. They also check that the game settles a forecast when time runs out, including one
 * already overdue when the screen returns. Prices, Room writes and timers all arrive later, so the
 * tests wait with waitUntil or by idling the main looper.
 */
package com.cydavo.car

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.room.AppDatabase
import com.cydavo.car.ui.activities.MainActivity
import com.cydavo.car.ui.custom.PredictionFragment
import com.cydavo.car.ui.fragments.CaveFragment
import com.cydavo.car.ui.fragments.GameFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast
import priceserver.PriceServer
import java.time.Duration

/** Jobs 2 to 4: the cave, making a forecast, and the game that settles it. */
@RunWith(RobolectricTestRunner::class)
class GameTest {
    private lateinit var server: PriceServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val preferenceManager get() = PreferenceManager.getInstance(app)

    @Before
    fun startServer() {
        server = PriceServer(8765).apply { setPrice("BTC_USDT", "43000") }
    }

    @After
    fun stopServer() = server.stop()

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Returns the first value a LiveData delivers by observing forever and waiting. The flag tells
     * a delivered null apart from no delivery yet, which matters because getRunning emits null
     * when nothing runs.
     */
    private fun <T> valueOf(data: LiveData<T>): T? {
        var value: T? = null
        var delivered = false
        data.observeForever { value = it; delivered = true }
        waitUntil { delivered }
        return value
    }

    private fun running() = valueOf(AppDatabase.getInstance(app).predictionDao().getRunning())

    @Test
    fun caveShowsPointsAndRaisesTheCoin() {
        preferenceManager.currentPoints = 12000
        preferenceManager.pointsOnBet = 500
        preferenceManager.setPreviousPoints(11000)
        val main = startMain()
        assertTrue(shown(main) is CaveFragment)
        assertEquals("12000", text(main, R.id.tvActualPoints))
        assertEquals("500", text(main, R.id.tvRecentBet))
        assertEquals("40000", text(main, R.id.tvPointsToWin))
        // The cave's coin animation ends by storing the current points as previousPoints, so 11000
        // becomes 12000.
        waitUntil { preferenceManager.previousPoints == 12000 }
    }

    @Test
    fun forecastNeedsAStakeThenStartsTheGame() {
        val main = startMain()
        // makePrediction stores nothing until a price has arrived, so the first poll must answer
        // before the test goes on.
        waitUntil { main.currentPrice != null }
        main.findViewById<View>(R.id.btnDown).performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag("prediction") != null }
        val sheet = main.supportFragmentManager.findFragmentByTag("prediction") as PredictionFragment
        // 10000 is the starting balance when no points are stored.
        assertEquals("Available points: 10000", sheet.binder.tvCurrentPoints.text.toString())

        sheet.binder.tvConfirm.performClick()
        assertEquals(app.getString(R.string.must_select_points), ShadowToast.getTextOfLatestToast())
        // Confirming with no stake picked must toast and store nothing.
        assertNull(running())

        // The list holds five stakes, and the second one, at index 1, is 500.
        waitUntil { sheet.binder.rc.childCount == 5 }
        sheet.binder.rc.getChildAt(1).performClick()
        sheet.binder.tvConfirm.performClick()
        waitUntil { running() != null }
        val prediction = running()!!
        assertEquals(500, prediction.points)
        assertFalse(prediction.isGoingUp)
        assertEquals(43000.0, prediction.currentPrice, 0.0)
        assertNull(prediction.result)
        // 10000 minus the 500 stake, with the counter showing one bet made.
        assertEquals(9500, preferenceManager.currentPoints)
        assertEquals(500, preferenceManager.pointsOnBet)
        assertEquals(1, preferenceManager.betCounter)
        assertTrue(shown(main) is GameFragment)
        assertEquals(View.GONE, main.findViewById<View>(R.id.llButtons).visibility)
    }

    @Test
    fun forecastSheetKeepsItsDirectionWhenRecreated() {
        val controller = startMainController()
        controller.get().findViewById<View>(R.id.btnUp).performClick()
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("prediction") != null }
        // Recreation rebuilds the sheet, so the direction chosen with btnUp must survive it.
        controller.recreate()
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("prediction") != null }
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("prediction") as PredictionFragment
        assertEquals(app.getString(R.string.confirm_going_up), sheet.binder.tvConfirm.text.toString())
    }

    /** Forecasts with a stake of 1000 at 43000, the price moves to 44000, and the time runs out. */
    private fun play(isGoingUp: Boolean): MainActivity {
        val main = startMain()
        waitUntil { main.currentPrice != null }
        main.makePrediction(1000, isGoingUp)
        val game = shown(main) as GameFragment
        // Waits until the game has loaded the stored forecast and the first price of 43000.
        waitUntil { game.prediction != null && game.currentPrice == 43000.0 }
        assertEquals("$  43000.0", game.binder.tvPriceAtForecast.text.toString())
        assertEquals("10000", game.binder.tvActualPoints.text.toString())

        server.setPrice("BTC_USDT", "44000")
        // Five seconds of looper time, one POLL_MS, lets the next poll fetch 44000.
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(5))
        waitUntil { game.binder.tvCurrentPrice.text.toString() == "$  44000.0" }
        // A rise to 44000 means an upward forecast is winning, which the forecast view shows as
        // selected.
        assertEquals(isGoingUp, game.binder.tvForecast.isSelected)

        // Three minutes of looper time pass the forecast's end, so the game settles it and the
        // cave returns.
        shadowOf(main.mainLooper).idleFor(Duration.ofMinutes(3))
        waitUntil { shown(main) is CaveFragment && running() == null }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.llButtons).visibility)
        // Reads the settled row directly: result is 1 for a win and 0 for a loss, and
        // remainingPoints must match the stored balance.
        AppDatabase.getInstance(app).openHelper.readableDatabase
            .query("SELECT result, remainingPoints FROM Prediction").use {
                assertTrue(it.moveToFirst())
                assertEquals(if (isGoingUp) 1 else 0, it.getInt(0))
                assertEquals(preferenceManager.currentPoints, it.getInt(1))
            }
        return main
    }

    /** Back on the game four minutes after an upward forecast at 42000, with no price yet; the app's clock is ShadowSystem's. */
    @Test
    fun forecastOverdueOnReturnIsSettledByTheNextPrice() {
        // With the server stopped, the game gets no price and cannot settle the overdue forecast
        // yet.
        server.stop()
        // Inserts an upward forecast of 1000 at 42000, created four minutes ago by ShadowSystem's
        // clock; result is left null, so the forecast counts as running.
        AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL(
            "INSERT INTO Prediction (id, isGoingUp, currentPrice, points, remainingPoints) VALUES (?, 1, 42000, 1000, 0)",
            arrayOf(ShadowSystem.currentTimeMillis() - Duration.ofMinutes(4).toMillis()))
        preferenceManager.currentPoints = 9000
        val main = startMain()
        val game = shown(main) as GameFragment
        waitUntil { game.prediction != null }
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(5))
        assertTrue(shown(main) is GameFragment)

        // A restarted server at 43000, above 42000, lets the next poll settle the forecast as a
        // win.
        server = PriceServer(8765).apply { setPrice("BTC_USDT", "43000") }
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(5))
        waitUntil { shown(main) is CaveFragment && running() == null }
        // 9000 plus twice the 1000 stake gives 11000.
        assertEquals(11000, preferenceManager.currentPoints)
    }

    @Test
    fun wonForecastPaysTwiceTheStake() {
        play(isGoingUp = true)
        // From 10000, the stake of 1000 is charged and twice that is paid back: 10000 - 1000 +
        // 2000 = 11000.
        assertEquals(11000, preferenceManager.currentPoints)
        assertEquals(app.getString(R.string.your_forecast_correct), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lostForecastKeepsTheStake() {
        play(isGoingUp = false)
        // The stake of 1000 is charged and nothing is paid back, leaving 9000.
        assertEquals(9000, preferenceManager.currentPoints)
        assertEquals(app.getString(R.string.your_forecast_incorrent), ShadowToast.getTextOfLatestToast())
    }
}
