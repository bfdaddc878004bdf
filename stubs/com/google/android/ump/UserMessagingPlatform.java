// Stand-in for Google's User Messaging Platform SDK, which no registry here serves: only the members
// this app calls, no real form; answers are posted to the main looper, later, as the SDK does.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
  }

  public static ConsentInformation getConsentInformation(Context context) {
    return new ConsentInformation();
  }

  public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
      OnConsentFormLoadFailureListener failure) {
    new Handler(Looper.getMainLooper()).post(() -> success.onConsentFormLoadSuccess(new ConsentForm()));
  }
}
