package com.cydavo.car.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

/**
 * Reached once consent is settled; opens the main screen and leaves the back stack.
 */
class SplashScreen : BaseActivity() {

    override fun getAdviewContainer(): FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
