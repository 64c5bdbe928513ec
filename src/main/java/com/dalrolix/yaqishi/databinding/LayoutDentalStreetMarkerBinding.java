package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalrolix.yaqishi.R;

/**
 * Binding for R.layout.layout_dental_street_marker, the map marker of a street: its name and the
 * number of clinics in it.
 */
public final class LayoutDentalStreetMarkerBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvDentalCount;

  @NonNull
  public final TextView tvStreetName;

  private LayoutDentalStreetMarkerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvDentalCount, @NonNull TextView tvStreetName) {
    this.rootView = rootView;
    this.tvDentalCount = tvDentalCount;
    this.tvStreetName = tvStreetName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDentalStreetMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDentalStreetMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; it is added to the parent below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_dental_street_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDentalStreetMarkerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with
    // its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_dental_count;
      TextView tvDentalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalCount == null) {
        break missingId;
      }

      id = R.id.tv_street_name;
      TextView tvStreetName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new LayoutDentalStreetMarkerBinding((ShapeLinearLayout) rootView, tvDentalCount,
          tvStreetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
