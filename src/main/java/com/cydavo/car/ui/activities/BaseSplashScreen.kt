/*
 * Splash step that gathers ad consent through Google's User Messaging Platform before handing over
 * to SplashScreen. onCreate requests a consent info update. If a form is available, it is loaded
 * and shown when the status is UNKNOWN or REQUIRED. Every path, errors included, ends in
 * moveToMain.
 */
package com.cydavo.car.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.cydavo.car.databinding.ActivitySplashBinding
import com.cydavo.car.helper.PreferenceManager

class BaseSplashScreen : AppCompatActivity() {


    lateinit var binding: ActivitySplashBinding

    lateinit var preferenceManager: PreferenceManager

    /**
     * Assigned in getConsentStatus. loadForm runs only from the success callback of that update,
     * so the field is set when loadForm reads it with !!.
     */
    private var consentInformation: ConsentInformation? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = PreferenceManager.getInstance(this)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getConsentStatus()
    }

    private fun getConsentStatus() {
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation?.requestConsentInfoUpdate(this,
            params,
            {
                // With no form available, the flow moves straight on, and the second lambda sends
                // update errors down the same route.
                if (consentInformation?.isConsentFormAvailable == true) {
                    loadForm()
                } else {
                    moveToMain()
                }
            },
            { moveToMain() })
    }

    private fun moveToMain() {

        startActivity(Intent(this, SplashScreen::class.java))
        // Turning off the transition makes the hand-off to SplashScreen immediate, and finish
        // keeps the splash out of the back stack.
        overridePendingTransition(0, 0)
        finish()

    }

    private var consentForm: ConsentForm? = null
    private fun loadForm() {
        UserMessagingPlatform.loadConsentForm(this,
            { consentForm ->
                this.consentForm = consentForm
                if (consentInformation!!.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN) {
                    consentForm.show(
                        this
                    ) { moveToMain() }
                } else if (consentInformation!!.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    preferenceManager.termsAccepted =true
                    consentForm.show(
                        this
                    ) { moveToMain() }
                } else
                    moveToMain()

            }
        ) { moveToMain() }
    }
}
