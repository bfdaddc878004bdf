// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app
// calls, no real ads; answers are posted to the main looper, later, as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A banner: an empty view that reports a load to its listener once the main looper gets to it. */
public class AdView extends View {
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** Drops the listener, so no answer reaches it. */
  public void destroy() {
    adListener = null;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdLoaded();
      }
    });
  }
}
