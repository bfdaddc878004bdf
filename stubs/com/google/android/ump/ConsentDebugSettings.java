// Stand-in for Google's User Messaging Platform SDK, which no registry here serves: only the members
// this app calls, no real form; answers are posted to the main looper, later, as the SDK does.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
  public static class DebugGeography {
    public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
    public static final int DEBUG_GEOGRAPHY_EEA = 1;
    public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
  }

  final int debugGeography;

  private ConsentDebugSettings(int debugGeography) {
    this.debugGeography = debugGeography;
  }

  public static class Builder {
    private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

    public Builder(Context context) {
    }

    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(debugGeography);
    }
  }
}
