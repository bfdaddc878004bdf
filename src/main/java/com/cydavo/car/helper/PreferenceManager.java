package com.cydavo.car.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydavo.car.BuildConfig;

/**
 * The player's stored state, kept in one SharedPreferences file shared by every screen.
 */
public class PreferenceManager {
  private static final String PREFERENCES = "preferences";
  private static final String CURRENT_THEME = "currentTheme";
  private static final String LANGUAGE = "language";
  private static final String REMOVE_ADS = "removeAds";
  private static final String TERMS_ACCEPTED = "termsAccepted";
  private static final String BET_COUNTER = "betCounter";
  private static final String CURRENT_POINTS = "currentPoints";
  private static final String POINTS_ON_BET = "pointsOnBet";
  private static final String PREVIOUS_POINTS = "previousPoints";
  private static final String FORECASTING = "forecasting";

  private final SharedPreferences preferences;

  private PreferenceManager(Context context) {
    preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  /** A light wrapper: the framework already keeps one SharedPreferences per file. */
  public static PreferenceManager getInstance(Context context) {
    return new PreferenceManager(context);
  }

  /** An AppCompatDelegate night mode, or 0 when none is stored. */
  public int getCurrentTheme() {
    return preferences.getInt(CURRENT_THEME, 0);
  }

  /** The stored language code, or null to keep the device's. */
  public String getLanguage() {
    return preferences.getString(LANGUAGE, null);
  }

  public boolean getRemoveAds() {
    return preferences.getBoolean(REMOVE_ADS, false);
  }

  public boolean getTermsAccepted() {
    return preferences.getBoolean(TERMS_ACCEPTED, false);
  }

  public void setTermsAccepted(boolean termsAccepted) {
    preferences.edit().putBoolean(TERMS_ACCEPTED, termsAccepted).apply();
  }

  public int getBetCounter() {
    return preferences.getInt(BET_COUNTER, 0);
  }

  public void setBetCounter(int betCounter) {
    preferences.edit().putInt(BET_COUNTER, betCounter).apply();
  }

  public int getCurrentPoints() {
    return preferences.getInt(CURRENT_POINTS, BuildConfig.START_POINTS);
  }

  public void setCurrentPoints(int currentPoints) {
    preferences.edit().putInt(CURRENT_POINTS, currentPoints).apply();
  }

  public int getPointsOnBet() {
    return preferences.getInt(POINTS_ON_BET, 0);
  }

  public void setPointsOnBet(int pointsOnBet) {
    preferences.edit().putInt(POINTS_ON_BET, pointsOnBet).apply();
  }

  /** Where the cave's coin animation starts: the points it last ended on. */
  public int getPreviousPoints() {
    return preferences.getInt(PREVIOUS_POINTS, 0);
  }

  public void setPreviousPoints(int previousPoints) {
    preferences.edit().putInt(PREVIOUS_POINTS, previousPoints).apply();
  }

  /** Where the cave's coin animation ends: the current points. */
  public int getCoinPosition() {
    return getCurrentPoints();
  }

  /** Set while the game screen is resumed. */
  public void setForecasting(boolean forecasting) {
    preferences.edit().putBoolean(FORECASTING, forecasting).apply();
  }
}
