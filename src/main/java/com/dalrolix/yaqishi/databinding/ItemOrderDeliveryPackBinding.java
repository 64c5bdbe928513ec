/*
 * Binds a delivery-pack layout: a LinearLayout root that holds a name TextView and a
 * ShapeRecyclerView for the pack's cells. inflate builds the view tree and delegates to bind. bind
 * looks up both children and either returns a binding with both set or throws.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.dalrolix.yaqishi.R;

public final class ItemOrderDeliveryPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRecyclerView rvDeliveryCell;

  @NonNull
  public final TextView tvDeliveryName;

  private ItemOrderDeliveryPackBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRecyclerView rvDeliveryCell, @NonNull TextView tvDeliveryName) {
    this.rootView = rootView;
    this.rvDeliveryCell = rvDeliveryCell;
    this.tvDeliveryName = tvDeliveryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_delivery_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryPackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first missing
    // child. The recycler is checked before the name.
    missingId: {
      id = R.id.rv_delivery_cell;
      ShapeRecyclerView rvDeliveryCell = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryCell == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemOrderDeliveryPackBinding((LinearLayout) rootView, rvDeliveryCell,
          tvDeliveryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
