/*
 * Binds the item_customer_order layout, whose root is a ShapeConstraintLayout holding a nested
 * ConstraintLayout, six TextViews and a ShapeTextView. Both inflate overloads build the tree and
 * pass it to bind. bind looks up the eight children in a fixed order and throws on the first
 * missing one. The root is exposed twice, as getRoot() and as clRoot.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemCustomerOrderBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A nested container found by its own id, unlike clRoot, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clOrderCode;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up a child.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final TextView tvCustomName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final ShapeTextView tvViewDelivery;

  /**
   * Private; an instance is created only from bind, after every lookup has returned a view.
   */
  private ItemCustomerOrderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderCode, @NonNull ShapeConstraintLayout clRoot,
      @NonNull TextView tvCustomName, @NonNull TextView tvOrderCode, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPayMoney, @NonNull TextView tvSubmitTime,
      @NonNull ShapeTextView tvViewDelivery) {
    this.rootView = rootView;
    this.clOrderCode = clOrderCode;
    this.clRoot = clRoot;
    this.tvCustomName = tvCustomName;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayMoney = tvPayMoney;
    this.tvSubmitTime = tvSubmitTime;
    this.tvViewDelivery = tvViewDelivery;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and never attaches the view; the
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Storing each id before its lookup lets the code after the block name the view that was
      // missing; cl_order_code is checked first, so it wins when several are absent.
      id = R.id.cl_order_code;
      ConstraintLayout clOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (clOrderCode == null) {
        break missingId;
      }

      // This cast runs only after cl_order_code has been found, so a missing cl_order_code is
      // reported before a root of the wrong type is detected.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      id = R.id.tv_custom_name;
      TextView tvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_view_delivery;
      ShapeTextView tvViewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDelivery == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and clRoot are one view.
      return new ItemCustomerOrderBinding((ShapeConstraintLayout) rootView, clOrderCode, clRoot,
          tvCustomName, tvOrderCode, tvOrderMoney, tvOrderStatus, tvPayMoney, tvSubmitTime,
          tvViewDelivery);
    }
    // For example, if tv_pay_money is the first view not found, the message is "Missing required
    // view with ID: " followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
