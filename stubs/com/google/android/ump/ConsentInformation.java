// Stand-in for Google's User Messaging Platform SDK, which no registry here serves: only the members
// this app calls, no real form; answers are posted to the main looper, later, as the SDK does.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Consent is REQUIRED, with a form, for a user in the EEA (as debug geography), else NOT_REQUIRED. */
public class ConsentInformation {
  public static class ConsentStatus {
    public static final int UNKNOWN = 0;
    public static final int REQUIRED = 1;
    public static final int NOT_REQUIRED = 2;
    public static final int OBTAINED = 3;
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }

  private int consentStatus = ConsentStatus.UNKNOWN;

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
      OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
    boolean eea = parameters.debugSettings != null && parameters.debugSettings.debugGeography
        == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
    new Handler(Looper.getMainLooper()).post(() -> {
      consentStatus = eea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
      success.onConsentInfoUpdateSuccess();
    });
  }

  public int getConsentStatus() {
    return consentStatus;
  }

  public boolean isConsentFormAvailable() {
    return consentStatus == ConsentStatus.REQUIRED;
  }
}
