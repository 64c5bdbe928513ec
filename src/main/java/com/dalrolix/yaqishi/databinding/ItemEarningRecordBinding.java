/*
 * Wraps the item_earning_record layout in a holder that exposes its ShapeConstraintLayout root and
 * three TextViews. inflate builds the view tree, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each child by ID and throws if any is absent. The root is stored
 * twice, as rootView and as clRoot.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dalrolix.yaqishi.R;

public final class ItemEarningRecordBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final TextView tvBuzz;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMoney;

  private ItemEarningRecordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull TextView tvBuzz,
      @NonNull TextView tvDateTime, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvBuzz = tvBuzz;
    this.tvDateTime = tvDateTime;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching is done by hand so bind
    // receives the item root. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_earning_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarningRecordBinding bind(@NonNull View rootView) {
    // The root itself must be a ShapeConstraintLayout; otherwise this cast throws
    // ClassCastException before any child is searched.
    ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

    int id;
    // Each step sets id before its lookup, so leaving the block keeps the ID of the first absent
    // view. If tv_buzz exists but tv_date_time does not, the message names tv_date_time and
    // tv_money is never searched.
    missingId: {
      id = R.id.tv_buzz;
      TextView tvBuzz = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzz == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemEarningRecordBinding((ShapeConstraintLayout) rootView, clRoot, tvBuzz,
          tvDateTime, tvMoney);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
