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
 * Binding for R.layout.layout_dental_district_marker, the map marker of a district: its name and
 * the number of clinics in it.
 */
public final class LayoutDentalDistrictMarkerBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvDentalCount;

  @NonNull
  public final TextView tvGroupName;

  private LayoutDentalDistrictMarkerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvDentalCount, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvDentalCount = tvDentalCount;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDentalDistrictMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDentalDistrictMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; it is added to the parent below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_dental_district_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDentalDistrictMarkerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with
    // its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_dental_count;
      TextView tvDentalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalCount == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new LayoutDentalDistrictMarkerBinding((ShapeLinearLayout) rootView, tvDentalCount,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
