/*
 * Binds a salesman row with avatar, customer count, level, mobile and name, plus two ShapeTextView
 * actions for deleting and viewing customers. bind casts the root to ShapeConstraintLayout first
 * and exposes it both through getRoot and as the public clRoot, so both refer to one object. The
 * inflate overloads create the tree and delegate to bind. bind resolves the seven children in
 * order and throws at the first one that is absent.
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

public final class ItemSalesmanBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Same object as rootView. Because it is public, callers can reach the root as a
   * ShapeConstraintLayout through this field as well as through getRoot.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TextView tvCustomerCount;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSalesmanName;

  @NonNull
  public final ShapeTextView tvViewCustomer;

  private ItemSalesmanBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull SimpleDraweeView ivHead,
      @NonNull TextView tvCustomerCount, @NonNull ShapeTextView tvDelete, @NonNull TextView tvLevel,
      @NonNull TextView tvMobile, @NonNull TextView tvSalesmanName,
      @NonNull ShapeTextView tvViewCustomer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHead = ivHead;
    this.tvCustomerCount = tvCustomerCount;
    this.tvDelete = tvDelete;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvSalesmanName = tvSalesmanName;
    this.tvViewCustomer = tvViewCustomer;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. If attachToParent is true and parent is null, the call
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_salesman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesmanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      // From here on, each id is stored before its lookup, so a break leaves id naming the first
      // missing child.
      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_customer_count;
      TextView tvCustomerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.tv_salesman_name;
      TextView tvSalesmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanName == null) {
        break missingId;
      }

      id = R.id.tv_view_customer;
      ShapeTextView tvViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCustomer == null) {
        break missingId;
      }

      // The constructor receives rootView and clRoot as the same instance.
      return new ItemSalesmanBinding((ShapeConstraintLayout) rootView, clRoot, ivHead,
          tvCustomerCount, tvDelete, tvLevel, tvMobile, tvSalesmanName, tvViewCustomer);
    }
    // For example, a layout without tv_level yields "Missing required view with ID:
    // com.dalrolix.yaqishi:id/tv_level".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
