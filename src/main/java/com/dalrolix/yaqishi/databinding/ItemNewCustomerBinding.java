/*
 * Wraps one inflated customer-row layout and exposes typed references to its avatar, auth-status,
 * name, mobile and view-customer widgets. Both inflate overloads end in bind, and a view that is
 * already inflated can be passed to bind directly. bind resolves every child once, so reading the
 * public fields later costs no further lookups. If any child is absent, bind throws rather than
 * returning a partly filled binding.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemNewCustomerBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final ShapeTextView tvViewCustomer;

  private ItemNewCustomerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull TextView tvAuthStatus,
      @NonNull TextView tvCustomerName, @NonNull TextView tvMobile,
      @NonNull ShapeTextView tvViewCustomer) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAuthStatus = tvAuthStatus;
    this.tvCustomerName = tvCustomerName;
    this.tvMobile = tvMobile;
    this.tvViewCustomer = tvViewCustomer;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives the row no parent layout params and
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root can take layout params from it.
    // Attaching is done separately below, so the view is added at most once. If attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_new_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first child that was not found. No lookups run after that first gap.
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_auth_status;
      TextView tvAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_view_customer;
      ShapeTextView tvViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCustomer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ShapeConstraintLayout.
      return new ItemNewCustomerBinding((ShapeConstraintLayout) rootView, ivHead, tvAuthStatus,
          tvCustomerName, tvMobile, tvViewCustomer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
