package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalrolix.yaqishi.R;

/**
 * Binding for R.layout.popup_dental_search: the result list inside a StateLayout and the
 * add-clinic link.
 */
public final class PopupDentalSearchBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvDental;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAddDental;

  private PopupDentalSearchBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvDental, @NonNull StateLayout stateLayout,
      @NonNull TextView tvAddDental) {
    this.rootView = rootView;
    this.rvDental = rvDental;
    this.stateLayout = stateLayout;
    this.tvAddDental = tvAddDental;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDentalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDentalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; it is added to the parent below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_dental_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDentalSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with
    // its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_dental;
      RecyclerView rvDental = ViewBindings.findChildViewById(rootView, id);
      if (rvDental == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_dental;
      TextView tvAddDental = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDental == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new PopupDentalSearchBinding((ShapeLinearLayout) rootView, rvDental, stateLayout,
          tvAddDental);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
