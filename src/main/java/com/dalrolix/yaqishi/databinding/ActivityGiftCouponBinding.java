/*
 * Binds the activity_gift_coupon layout: a PageRefreshLayout, a RecyclerView, a TitleBar, a plain
 * TextView and a ShapeTextView under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up the five required children one by one and builds the binding only after every
 * lookup succeeds. The fields are final and set once, so the binding keeps pointing at the same
 * views for as long as the inflated tree does.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityGiftCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, so construction goes through bind alone, where each child has already been checked
   * against null.
   */
  private ActivityGiftCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvCoupon,
      @NonNull TitleBar titleBar, @NonNull TextView tvCouponCount, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCoupon = rvCoupon;
    this.titleBar = titleBar;
    this.tvCouponCount = tvCouponCount;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, not a copy, so the activity's content view and this
    // binding share one tree.
    return rootView;
  }

  @NonNull
  public static ActivityGiftCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a binding with no parent: the root comes back unattached, and its layout params
    // are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root instead of the parent, which bind
    // needs; the attach is then done by hand. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gift_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // tvCouponCount is looked up as a plain TextView, so the layout may use any TextView
      // subclass for this id.
      id = R.id.tv_coupon_count;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityGiftCouponBinding((ConstraintLayout) rootView, refreshLayout, rvCoupon,
          titleBar, tvCouponCount, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_yes is absent, the first four lookups succeed, id still holds tv_yes, and the
    // message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
