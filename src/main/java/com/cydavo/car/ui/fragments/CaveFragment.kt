/*
 * Shows the player's current points, the points on the latest bet and the target score from
 * BuildConfig.MAX_POINTS. The text is refilled each time the fragment resumes. On resume it also
 * calls setForecasting(false) on the shared preference manager, the same flag GameFragment sets to
 * true while a round is on screen.
 */
package com.cydavo.car.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.currencyc.app.base.BaseFragment
import com.cydavo.car.BuildConfig
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentCaveBinding

class CaveFragment : BaseFragment() {

    /**
     * Bound in onViewCreated; fillData reads it from onResume, which the fragment lifecycle always
     * runs afterwards.
     */
    lateinit var binder: FragmentCaveBinding

    interface StartListener {
        fun startGame()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cave, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentCaveBinding.bind(view)
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.setForecasting(false)
        // Refilled on every resume, so points that GameFragment changed are shown when this screen
        // comes back.
        fillData()
    }

    private fun fillData() {
        binder.tvActualPoints.setText(preferenceManager.currentPoints.toString())
        binder.tvRecentBet.setText(preferenceManager.pointsOnBet.toString())
        binder.tvPointsToWin.setText(BuildConfig.MAX_POINTS.toString())
    }

}
