/*
 * Screen for in-app purchases: it inflates its layout, shows the action bar's up arrow and calls
 * startBillingProcess. Its container is null, so BaseActivity loads no banner here.
 */
package com.cydavo.car.ui.activities

import android.os.Bundle
import android.widget.FrameLayout

import com.cydavo.car.databinding.ActivityInAppPurchaseListBinding

class InAppPurchaseList : BaseActivity() {


    lateinit var binding: ActivityInAppPurchaseListBinding



    override fun getAdviewContainer(): FrameLayout? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInAppPurchaseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        startBillingProcess()
    }

    private fun startBillingProcess() {
    }

}
