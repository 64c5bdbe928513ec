/*
 * Gives typed access to the eight views of the activity_order_detail layout, among them the order
 * header, the list of order items and several text fields. inflate builds the view tree and hands
 * it to bind, and bind also works on a tree that already exists. bind looks up each view by ID in
 * a fixed order and throws on the first one that is missing. Otherwise it wraps the root and all
 * eight views in one instance whose fields never change.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * The private constructor is reached only from bind, and all fields are final, so every instance
 * holds a full set of views that stays fixed.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind requires this view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llHeader;

  @NonNull
  public final RecyclerView rvOrderItem;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvCopy;

  @NonNull
  public final TextView tvCustomerAccount;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvSettleMoney;

  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llHeader, @NonNull RecyclerView rvOrderItem,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvCopy,
      @NonNull TextView tvCustomerAccount, @NonNull TextView tvOrderCode,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvSettleMoney) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.rvOrderItem = rvOrderItem;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.tvCustomerAccount = tvCustomerAccount;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSettleMoney = tvSettleMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root, not parent, and uses parent
    // only to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labeled block to the error path below; since id is set
    // right before each lookup, it then holds the ID that was not found.
    missingId: {
      // Order matters for the message: if ll_header and tv_settle_money were both absent, only
      // ll_header would be named.
      id = R.id.ll_header;
      ShapeLinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_order_item;
      RecyclerView rvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItem == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ShapeTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_customer_account;
      TextView tvCustomerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAccount == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_settle_money;
      TextView tvSettleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even after all
      // eight lookups succeed.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, llHeader, rvOrderItem,
          titleBar, tvCopy, tvCustomerAccount, tvOrderCode, tvOrderStatus, tvSettleMoney);
    }
    // Converts the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers get either a complete binding
    // or a failure naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
