/*
 * Binds the item_coupon row. bind finds a ShapeConstraintLayout money block, a selection ImageView
 * and five TextViews for the code, limit, money and two rules. It passes them to the private
 * constructor together with the ConstraintLayout root, which also serves as clRoot. inflate loads
 * the layout, optionally attaches it, and defers to bind.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dalrolix.yaqishi.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clMoneyInfo;

  /**
   * This is the root view itself, so clRoot and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRule1;

  @NonNull
  public final TextView tvRule2;

  /**
   * Private; bind constructs instances only after all six child lookups succeed.
   */
  private ItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clMoneyInfo, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivSelected, @NonNull TextView tvCouponCode, @NonNull TextView tvLimit,
      @NonNull TextView tvMoney, @NonNull TextView tvRule1, @NonNull TextView tvRule2) {
    this.rootView = rootView;
    this.clMoneyInfo = clMoneyInfo;
    this.clRoot = clRoot;
    this.ivSelected = ivSelected;
    this.tvCouponCode = tvCouponCode;
    this.tvLimit = tvLimit;
    this.tvMoney = tvMoney;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the coupon row is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the coupon root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // cl_money_info is looked up before the root cast, so a layout that lacks it reports this id
      // even when the root type is also wrong.
      id = R.id.cl_money_info;
      ShapeConstraintLayout clMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMoneyInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView. A root that is not a ConstraintLayout throws ClassCastException here, after
      // cl_money_info was found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Resource names keep the underscore before the digit while field names drop it, so
      // tv_rule_1 binds to tvRule1.
      id = R.id.tv_rule_1;
      TextView tvRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = R.id.tv_rule_2;
      TextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      // This repeats the clRoot cast on the same root, so it cannot throw here.
      return new ItemCouponBinding((ConstraintLayout) rootView, clMoneyInfo, clRoot, ivSelected,
          tvCouponCode, tvLimit, tvMoney, tvRule1, tvRule2);
    }
    // id holds the first lookup that returned null, for example R.id.tv_limit when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
