/*
 * Switches the main container between the cave and the game by watching the running forecast: a
 * forecast with no result shows the game, and none shows the cave. Up and Down open the stake
 * sheet, whose makePrediction stores a forecast at the last polled price, takes the stake off the
 * stored points and shows the game at once. GameFragment reports the end through endGame, which
 * toasts the outcome, calls showInterstitialIfLoaded and returns to the cave. BTC_USDT prices
 * update every POLL_MS while the activity is started.
 */
package com.cydavo.car.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cydavo.car.BuildConfig
import com.cydavo.car.R
import com.cydavo.car.helper.showMessege
import com.cydavo.car.room.entries.Prediction
import com.cydavo.car.ui.custom.PredictionFragment
import com.cydavo.car.ui.fragments.CaveFragment
import com.cydavo.car.ui.fragments.DisclaimerFragment
import com.cydavo.car.ui.fragments.GameFragment
import com.cydavo.car.viewmodel.CurrencyViewModel
import com.cydavo.car.viewmodel.PredictionViewModel

/**
 * The main screen: the cave while no forecast runs, with Up and Down to start one, and the game
 * screen while one runs.
 */
class MainActivity : BaseActivity(), CaveFragment.StartListener,
    PredictionFragment.PredictionListener, GameFragment.GameListener {

    private lateinit var predictionViewModel: PredictionViewModel
    /**
     * This stays null until the first price arrives, and makePrediction refuses to start a
     * forecast before then.
     */
    internal var currentPrice: Double? = null

    override fun getAdviewContainer(): FrameLayout? = findViewById(R.id.adViewContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.btnUp).setOnClickListener { openPrediction(true) }
        findViewById<View>(R.id.btnDown).setOnClickListener { openPrediction(false) }
        predictionViewModel = ViewModelProvider(this).get(PredictionViewModel::class.java)
        // Both branches go through show, which ignores a screen already shown, so repeated
        // emissions do not rebuild it.
        predictionViewModel.prediction.observe(this) { if (it != null) startGame() else showCave() }
        ViewModelProvider(this).get(CurrencyViewModel::class.java).getPrice("BTC_USDT")
            .observe(this) { currentPrice = it.last.toDouble() }
        setupInterstial()
    }

    private fun openPrediction(isGoingUp: Boolean) {
        PredictionFragment(isGoingUp).show(supportFragmentManager, "prediction")
    }

    override fun makePrediction(points: Int, isGoingUp: Boolean) {
        // Without a price, the toast is shown and nothing is stored or charged.
        val price = currentPrice ?: return showMessege(R.string.price_unavailable)
        predictionViewModel.makePrediction(
            Prediction(System.currentTimeMillis(), isGoingUp, price, points)
        )
        // The stake is charged right away: 10000 points and a stake of 500 leave 9500, and
        // pointsOnBet keeps the 500.
        preferenceManager.currentPoints -= points
        preferenceManager.pointsOnBet = points
        // The game is shown directly; the later database emission then finds a GameFragment in
        // place and does nothing.
        startGame()
    }

    override fun startGame() = show(GameFragment())

    override fun endGame(won: Boolean) {
        showMessege(if (won) R.string.your_forecast_correct else R.string.your_forecast_incorrent)
        showInterstitialIfLoaded()
        showCave()
    }

    private fun showCave() = show(CaveFragment())

    /** Shows the fragment unless one of its class shows already; Up and Down only with the cave. */
    private fun show(fragment: Fragment) {
        // Comparing classes rather than instances keeps the fragment already shown, and its state,
        // when the same screen is asked for again.
        if (supportFragmentManager.findFragmentById(R.id.container)?.javaClass == fragment.javaClass) return
        // commitNow makes the swap synchronous, so the next call to show already sees the new
        // fragment.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        findViewById<View>(R.id.llButtons).visibility =
            if (fragment is CaveFragment) View.VISIBLE else View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        menu.findItem(R.id.menuInAppPurchase).isVisible = BuildConfig.ENABLE_IN_APP_PURCHASE
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDisclaimer -> supportFragmentManager.beginTransaction()
                .replace(R.id.container, DisclaimerFragment()).addToBackStack(null).commit()
            R.id.menuInAppPurchase -> startActivity(Intent(this, InAppPurchaseList::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
