// Stand-in for Google's User Messaging Platform SDK, which no registry here serves: only the members
// this app calls, no real form; answers are posted to the main looper, later, as the SDK does.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A form that is dismissed as soon as it is shown. */
public class ConsentForm {
  public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }

  public void show(Activity activity, OnConsentFormDismissedListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
  }
}
