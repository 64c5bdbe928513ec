/*
 * Wraps the item_earnings_detail_cell layout in a holder that exposes its ConstraintLayout root, a
 * ShapeTextView and two TextViews. inflate creates the tree and passes the root to bind. bind
 * casts the root and then finds tv_copy, tv_name and tv_value in that order, throwing on the first
 * one it cannot find. rootView and clRoot refer to the same object.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemEarningsDetailCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeTextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemEarningsDetailCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeTextView tvCopy, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarningsDetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarningsDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the returned view is the cell, not the
    // parent. The parent still supplies layout params, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_earnings_detail_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarningsDetailCellBinding bind(@NonNull View rootView) {
    // The root has to be a ConstraintLayout, or the cast throws before any child lookup.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // The lookup order decides which ID is reported. A layout lacking both tv_name and tv_value
    // reports tv_name, because id already holds it when the block is left.
    missingId: {
      id = R.id.tv_copy;
      // The lookup result takes the type of the variable, so a view with this ID that is not a
      // ShapeTextView causes a ClassCastException here.
      ShapeTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemEarningsDetailCellBinding((ConstraintLayout) rootView, clRoot, tvCopy, tvName,
          tvValue);
    }
    // id still holds the ID that failed, which is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
