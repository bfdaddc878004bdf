/*
 * Gives typed access to the views of R.layout.fragment_game. These are three CardViews and
 * TextViews for hours, minutes and seconds with two colon labels, a FrameLayout named frameCave,
 * and LinearLayoutCompat rows with TextViews for points, recent bet, current price and price at
 * forecast. There are also two divider Views, lltitle, timmer, tvForecast and tvPrediction.
 * Callers either inflate through one of the two inflate methods or wrap an existing view with
 * bind; both paths end in bind, which looks up twenty-six children by id. The outcome is
 * all-or-nothing: every field is set to a non-null view, or a NullPointerException names the first
 * missing id.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydavo.car.R;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers get the concrete type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final CardView cardHour;

  @NonNull
  public final CardView cardMin;

  @NonNull
  public final CardView cardSec;

  @NonNull
  public final FrameLayout frameCave;

  /**
   * Both dividers are typed as plain View, so bind accepts any widget class at those ids and
   * checks only that a view is present.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final LinearLayoutCompat llActualPoints;

  @NonNull
  public final LinearLayoutCompat llCurrentPrice;

  @NonNull
  public final LinearLayoutCompat llPointsToWin;

  @NonNull
  public final LinearLayoutCompat llPriceAtForecast;

  @NonNull
  public final LinearLayoutCompat llRecentBet;

  @NonNull
  public final LinearLayout lltitle;

  @NonNull
  public final LinearLayoutCompat timmer;

  @NonNull
  public final TextView tvActualPoints;

  @NonNull
  public final TextView tvColonLeft;

  @NonNull
  public final TextView tvColonRight;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvPointsToWin;

  @NonNull
  public final TextView tvPrediction;

  @NonNull
  public final TextView tvPriceAtForecast;

  @NonNull
  public final TextView tvRecentBet;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * parameters follow the field order, alphabetical ignoring case.
   */
  private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottomCard,
      @NonNull CardView cardHour, @NonNull CardView cardMin, @NonNull CardView cardSec,
      @NonNull FrameLayout frameCave, @NonNull View horizontalDivider,
      @NonNull LinearLayoutCompat llActualPoints, @NonNull LinearLayoutCompat llCurrentPrice,
      @NonNull LinearLayoutCompat llPointsToWin, @NonNull LinearLayoutCompat llPriceAtForecast,
      @NonNull LinearLayoutCompat llRecentBet, @NonNull LinearLayout lltitle,
      @NonNull LinearLayoutCompat timmer, @NonNull TextView tvActualPoints,
      @NonNull TextView tvColonLeft, @NonNull TextView tvColonRight,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvForecast, @NonNull TextView tvHour,
      @NonNull TextView tvMinutes, @NonNull TextView tvPointsToWin, @NonNull TextView tvPrediction,
      @NonNull TextView tvPriceAtForecast, @NonNull TextView tvRecentBet, @NonNull TextView tvSec,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.cardHour = cardHour;
    this.cardMin = cardMin;
    this.cardSec = cardSec;
    this.frameCave = frameCave;
    this.horizontalDivider = horizontalDivider;
    this.llActualPoints = llActualPoints;
    this.llCurrentPrice = llCurrentPrice;
    this.llPointsToWin = llPointsToWin;
    this.llPriceAtForecast = llPriceAtForecast;
    this.llRecentBet = llRecentBet;
    this.lltitle = lltitle;
    this.timmer = timmer;
    this.tvActualPoints = tvActualPoints;
    this.tvColonLeft = tvColonLeft;
    this.tvColonRight = tvColonRight;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvForecast = tvForecast;
    this.tvHour = tvHour;
    this.tvMinutes = tvMinutes;
    this.tvPointsToWin = tvPointsToWin;
    this.tvPrediction = tvPrediction;
    this.tvPriceAtForecast = tvPriceAtForecast;
    this.tvRecentBet = tvRecentBet;
    this.tvSec = tvSec;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is
    // returned unattached; a caller that adds it somewhere later supplies the parameters then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attachToParent true the root is added through addView,
    // so that case needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, so the labelled break leaves id pointing
    // at the view that failed. For example, if cardMin is absent, bottomCard and cardHour have
    // already been found, id equals R.id.cardMin, and none of the later lookups run.
    missingId: {
      id = R.id.bottomCard;
      // findViewById searches the root and all of its descendants, so a child nested at any depth,
      // such as inside one of the cards, is still found from this root.
      CardView bottomCard = rootView.findViewById(id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.cardHour;
      CardView cardHour = rootView.findViewById(id);
      if (cardHour == null) {
        break missingId;
      }

      id = R.id.cardMin;
      CardView cardMin = rootView.findViewById(id);
      if (cardMin == null) {
        break missingId;
      }

      id = R.id.cardSec;
      CardView cardSec = rootView.findViewById(id);
      if (cardSec == null) {
        break missingId;
      }

      id = R.id.frameCave;
      FrameLayout frameCave = rootView.findViewById(id);
      if (frameCave == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.llActualPoints;
      LinearLayoutCompat llActualPoints = rootView.findViewById(id);
      if (llActualPoints == null) {
        break missingId;
      }

      id = R.id.llCurrentPrice;
      LinearLayoutCompat llCurrentPrice = rootView.findViewById(id);
      if (llCurrentPrice == null) {
        break missingId;
      }

      id = R.id.llPointsToWin;
      LinearLayoutCompat llPointsToWin = rootView.findViewById(id);
      if (llPointsToWin == null) {
        break missingId;
      }

      id = R.id.llPriceAtForecast;
      LinearLayoutCompat llPriceAtForecast = rootView.findViewById(id);
      if (llPriceAtForecast == null) {
        break missingId;
      }

      id = R.id.llRecentBet;
      LinearLayoutCompat llRecentBet = rootView.findViewById(id);
      if (llRecentBet == null) {
        break missingId;
      }

      id = R.id.lltitle;
      LinearLayout lltitle = rootView.findViewById(id);
      if (lltitle == null) {
        break missingId;
      }

      // The field name matches the layout id as it stands, so renaming the field alone would break
      // the lookup; R.id.timmer is the id bind searches for.
      id = R.id.timmer;
      LinearLayoutCompat timmer = rootView.findViewById(id);
      if (timmer == null) {
        break missingId;
      }

      id = R.id.tvActualPoints;
      TextView tvActualPoints = rootView.findViewById(id);
      if (tvActualPoints == null) {
        break missingId;
      }

      id = R.id.tvColonLeft;
      TextView tvColonLeft = rootView.findViewById(id);
      if (tvColonLeft == null) {
        break missingId;
      }

      id = R.id.tvColonRight;
      TextView tvColonRight = rootView.findViewById(id);
      if (tvColonRight == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvForecast;
      TextView tvForecast = rootView.findViewById(id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = rootView.findViewById(id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvPointsToWin;
      TextView tvPointsToWin = rootView.findViewById(id);
      if (tvPointsToWin == null) {
        break missingId;
      }

      id = R.id.tvPrediction;
      TextView tvPrediction = rootView.findViewById(id);
      if (tvPrediction == null) {
        break missingId;
      }

      id = R.id.tvPriceAtForecast;
      TextView tvPriceAtForecast = rootView.findViewById(id);
      if (tvPriceAtForecast == null) {
        break missingId;
      }

      id = R.id.tvRecentBet;
      TextView tvRecentBet = rootView.findViewById(id);
      if (tvRecentBet == null) {
        break missingId;
      }

      id = R.id.tvSec;
      TextView tvSec = rootView.findViewById(id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Many share a type, such as
      // the fourteen TextViews and the six LinearLayoutCompat rows, so swapping two of them would
      // still compile but store one view in the wrong field. The cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentGameBinding((ConstraintLayout) rootView, bottomCard, cardHour, cardMin,
          cardSec, frameCave, horizontalDivider, llActualPoints, llCurrentPrice, llPointsToWin,
          llPriceAtForecast, llRecentBet, lltitle, timmer, tvActualPoints, tvColonLeft,
          tvColonRight, tvCurrentPrice, tvForecast, tvHour, tvMinutes, tvPointsToWin, tvPrediction,
          tvPriceAtForecast, tvRecentBet, tvSec, verticalDivider);
    }
    // getResourceName gives the package:type/entry form, so a missing tvSec yields a message
    // ending in com.cydavo.car:id/tvSec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
