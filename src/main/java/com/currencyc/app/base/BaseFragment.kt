/*
 * Gives subclass fragments a PreferenceManager set in onAttach; because the field is lateinit,
 * reading it before attachment throws.
 */
package com.currencyc.app.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.cydavo.car.helper.PreferenceManager

abstract class BaseFragment : Fragment() {

    lateinit var preferenceManager: PreferenceManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        preferenceManager = PreferenceManager.getInstance(context)
    }
}
