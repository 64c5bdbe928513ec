/*
 * Wraps the item_my_customer layout in a holder that exposes its ShapeLinearLayout root, also kept
 * as llRoot, an avatar view and eight text views. inflate creates the tree and passes the root to
 * bind. bind searches for nine child IDs in a fixed order. The first one it cannot find stops the
 * binding and is named in the thrown exception.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemMyCustomerBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final ShapeTextView tvAuthStatus;

  @NonNull
  public final ShapeTextView tvCopy;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final ShapeTextView tvGiftCoupon;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final ShapeTextView tvNegotiatePrice;

  @NonNull
  public final TextView tvOrderAndCartCount;

  private ItemMyCustomerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull ShapeLinearLayout llRoot,
      @NonNull ShapeTextView tvAuthStatus, @NonNull ShapeTextView tvCopy,
      @NonNull TextView tvCustomerName, @NonNull ShapeTextView tvGiftCoupon,
      @NonNull TextView tvLevel, @NonNull TextView tvMobile,
      @NonNull ShapeTextView tvNegotiatePrice, @NonNull TextView tvOrderAndCartCount) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llRoot = llRoot;
    this.tvAuthStatus = tvAuthStatus;
    this.tvCopy = tvCopy;
    this.tvCustomerName = tvCustomerName;
    this.tvGiftCoupon = tvGiftCoupon;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvNegotiatePrice = tvNegotiatePrice;
    this.tvOrderAndCartCount = tvOrderAndCartCount;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so bind receives the customer item and not the parent. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCustomerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the exception always names the first absent view. If
    // tv_copy and tv_level are both absent, tv_copy is reported and the later lookups never run.
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Unlike the usual order, the root cast happens only after iv_head is found. A layout
      // without iv_head therefore reports the missing ID even if its root is not a
      // ShapeLinearLayout. Once past this step, a wrong root type throws ClassCastException.
      ShapeLinearLayout llRoot = (ShapeLinearLayout) rootView;

      id = R.id.tv_auth_status;
      // Each result is cast to the variable's type, so a view with this ID that is not a
      // ShapeTextView throws ClassCastException.
      ShapeTextView tvAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ShapeTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_gift_coupon;
      ShapeTextView tvGiftCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoupon == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_negotiate_price;
      ShapeTextView tvNegotiatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNegotiatePrice == null) {
        break missingId;
      }

      id = R.id.tv_order_and_cart_count;
      TextView tvOrderAndCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAndCartCount == null) {
        break missingId;
      }

      // The constructor is reached only when all nine lookups found their views. The root is
      // passed as both rootView and llRoot, so getRoot and llRoot return the same object.
      return new ItemMyCustomerBinding((ShapeLinearLayout) rootView, ivHead, llRoot, tvAuthStatus,
          tvCopy, tvCustomerName, tvGiftCoupon, tvLevel, tvMobile, tvNegotiatePrice,
          tvOrderAndCartCount);
    }
    // The numeric ID left in id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
