/*
 * Wraps the in-app purchase list layout, whose root must be a ConstraintLayout. inflate builds the
 * view tree and hands it to bind, which casts the root and keeps it for getRoot.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydavo.car.R;

/**
 * Holds the root of R.layout.activity_in_app_purchase_list.
 */
public final class ActivityInAppPurchaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityInAppPurchaseListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the attach is done by hand below, because inflating
    // with true would return parent, not the layout's own root that bind needs.
    View root = inflater.inflate(R.layout.activity_in_app_purchase_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppPurchaseListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails this cast with a ClassCastException.
    return new ActivityInAppPurchaseListBinding((ConstraintLayout) rootView);
  }
}
