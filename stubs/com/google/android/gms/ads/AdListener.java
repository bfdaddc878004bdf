// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app
// calls, no real ads; answers are posted to the main looper, later, as the SDK does.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(LoadAdError error) {
  }
}
