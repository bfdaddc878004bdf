/*
 * Small Context helpers shared by screens: sp-to-pixel conversion, short toasts from string
 * resources, opening URL resources in a viewer, and device vibration.
 */
package com.cydavo.car.helper

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Vibrator
import android.util.TypedValue
import android.widget.Toast
import com.cydavo.car.R

/** DrawView calls it with its nullable constructor context; without one the system metrics apply. */
fun Context?.spToPx(sp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, sp, (this?.resources ?: Resources.getSystem()).displayMetrics
)

fun Context.showMessege(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showTerms() = openPage(R.string.terms_url)

fun Context.showPrivacy() = openPage(R.string.privacy_url)

private fun Context.openPage(url: Int) {
    // The URL comes from a string resource and is opened with ACTION_VIEW; startActivity throws if
    // no app handles it.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))))
}

/**
 * Uses the deprecated one-argument vibrate for 200 ms.
 */
@Suppress("DEPRECATION")
fun Context.vibrateDevice() {
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
}
