// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app
// calls, no real ads; answers are posted to the main looper, later, as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** Keeps the width asked for, with a banner's usual height. */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return new AdSize(width, 50);
  }
}
