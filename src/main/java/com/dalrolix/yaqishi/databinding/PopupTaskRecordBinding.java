/*
 * Gives typed access to the rvRecord list and the stateLayout of the popup_task_record layout.
 * Callers inflate through either inflate overload, both of which reach bind, or call bind on a
 * root they already have. bind resolves rv_record and state_layout in that order and builds a
 * holder of final fields, or raises NullPointerException naming the first absent id.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalrolix.yaqishi.R;

public final class PopupTaskRecordBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Only bind calls this, so none of the fields is ever null.
   */
  private PopupTaskRecordBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_task_record, parent, false);
    // When the flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new PopupTaskRecordBinding((ShapeLinearLayout) rootView, rvRecord, stateLayout);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/state_layout,
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
