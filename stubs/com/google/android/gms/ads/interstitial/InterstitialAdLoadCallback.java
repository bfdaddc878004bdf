// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app
// calls, no real ads; answers are posted to the main looper, later, as the SDK does.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(InterstitialAd interstitialAd) {
  }

  public void onAdFailedToLoad(LoadAdError error) {
  }
}
