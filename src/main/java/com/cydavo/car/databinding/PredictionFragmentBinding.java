/*
 * Binds the stake sheet's layout: the close image, the stake list, the confirm text and the
 * current points text. inflate creates the tree without attaching it and adds it to parent by hand
 * when asked. bind then finds the four views by id in order and throws, naming the first absent
 * one, so a returned binding holds no null view.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydavo.car.R;

/**
 * Holds the views of R.layout.prediction_fragment; every field is non-null once bind returns.
 */
public final class PredictionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentPoints;

  private PredictionFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView rc, @NonNull TextView tvConfirm, @NonNull TextView tvCurrentPoints) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rc = rc;
    this.tvConfirm = tvConfirm;
    this.tvCurrentPoints = tvCurrentPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than here, because inflating with true would return parent
    // instead of the layout's root.
    View root = inflater.inflate(R.layout.prediction_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id on the lookup that failed, for example R.id.rc when the
    // list is absent, and the message below names it.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = rootView.findViewById(id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCurrentPoints;
      TextView tvCurrentPoints = rootView.findViewById(id);
      if (tvCurrentPoints == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new PredictionFragmentBinding((LinearLayout) rootView, imgClose, rc, tvConfirm,
          tvCurrentPoints);
    }
    // The id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
