package com.cydavo.car

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.cydavo.car.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until the condition holds; Room and the price server answer from other threads. */
fun waitUntil(condition: () -> Boolean) {
    repeat(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(2)
    }
    throw AssertionError("timed out")
}

/** The view models' factory keeps the first test's application; each test starts from its own. */
fun freshViewModels() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
    .apply { isAccessible = true }.set(null, null)

/** The app's stored preferences, for what no screen sets. */
fun preferences(): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0)

/** The main screen, started and showing its first fragment; its controller leaves, resumes and recreates it. */
fun startMainController(): ActivityController<MainActivity> {
    freshViewModels()
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    waitUntil { controller.get().supportFragmentManager.findFragmentById(R.id.container) != null }
    return controller
}

fun startMain(): MainActivity = startMainController().get()
