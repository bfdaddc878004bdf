package com.cydavo.car

import android.content.SharedPreferences
import android.os.Looper
import com.cydavo.car.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds; Room and the price server answer from other threads. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.nanoTime() + 10_000_000_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.nanoTime() < deadline) { "timed out" }
        Thread.sleep(2)
    }
}

/** The app's stored preferences, for what no screen sets. */
fun preferences(): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0)

/** The main screen, started and showing its first fragment. */
fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
    waitUntil { it.supportFragmentManager.findFragmentById(R.id.container) != null }
}
