/*
 * Holds typed references to the views of R.layout.fragment_cave: a bottom ConstraintLayout, three
 * LinearLayoutCompat rows and three TextViews named to match those rows. Both inflate methods
 * funnel into bind, which resolves each child by id in a fixed order. bind either returns an
 * instance with every field set or throws naming the first id it could not find. All fields are
 * final, so a binding never changes after bind returns it.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydavo.car.R;

public final class FragmentCaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final LinearLayoutCompat llActualPoints;

  @NonNull
  public final LinearLayoutCompat llPointsToWin;

  @NonNull
  public final LinearLayoutCompat llRecentBet;

  @NonNull
  public final TextView tvActualPoints;

  @NonNull
  public final TextView tvPointsToWin;

  @NonNull
  public final TextView tvRecentBet;

  private FragmentCaveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull LinearLayoutCompat llActualPoints, @NonNull LinearLayoutCompat llPointsToWin,
      @NonNull LinearLayoutCompat llRecentBet, @NonNull TextView tvActualPoints,
      @NonNull TextView tvPointsToWin, @NonNull TextView tvRecentBet) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.llActualPoints = llActualPoints;
    this.llPointsToWin = llPointsToWin;
    this.llRecentBet = llRecentBet;
    this.tvActualPoints = tvActualPoints;
    this.tvPointsToWin = tvPointsToWin;
    this.tvRecentBet = tvRecentBet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; it is done by addView instead, so passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom, llActualPoints, llPointsToWin, llRecentBet, then the three
    // TextViews. When several views are absent, only the first in that order is reported, because
    // the break skips all later lookups.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.llActualPoints;
      LinearLayoutCompat llActualPoints = rootView.findViewById(id);
      if (llActualPoints == null) {
        break missingId;
      }

      id = R.id.llPointsToWin;
      LinearLayoutCompat llPointsToWin = rootView.findViewById(id);
      if (llPointsToWin == null) {
        break missingId;
      }

      id = R.id.llRecentBet;
      LinearLayoutCompat llRecentBet = rootView.findViewById(id);
      if (llRecentBet == null) {
        break missingId;
      }

      id = R.id.tvActualPoints;
      TextView tvActualPoints = rootView.findViewById(id);
      if (tvActualPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsToWin;
      TextView tvPointsToWin = rootView.findViewById(id);
      if (tvPointsToWin == null) {
        break missingId;
      }

      id = R.id.tvRecentBet;
      TextView tvRecentBet = rootView.findViewById(id);
      if (tvRecentBet == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here even after every child was found.
      return new FragmentCaveBinding((ConstraintLayout) rootView, bottom, llActualPoints,
          llPointsToWin, llRecentBet, tvActualPoints, tvPointsToWin, tvRecentBet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
