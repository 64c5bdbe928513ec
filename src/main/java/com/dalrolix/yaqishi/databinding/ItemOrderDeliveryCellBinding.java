/*
 * Wraps a layout whose root is a single TextView. The root and the tvDeliveryLog field are
 * therefore the same view object, and bind needs no child lookup.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolix.yaqishi.R;

public final class ItemOrderDeliveryCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDeliveryLog;

  private ItemOrderDeliveryCellBinding(@NonNull TextView rootView,
      @NonNull TextView tvDeliveryLog) {
    this.rootView = rootView;
    this.tvDeliveryLog = tvDeliveryLog;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_delivery_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryCellBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a NullPointerException labelled "rootView". Without
    // this check, the casts below would accept null and store it in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not a TextView, this cast throws ClassCastException.
    TextView tvDeliveryLog = (TextView) rootView;

    return new ItemOrderDeliveryCellBinding((TextView) rootView, tvDeliveryLog);
  }
}
