/*
 * Binds the item_device_brand layout, a LinearLayout root holding a ConstraintLayout, an arrow
 * image, a RecyclerView and a brand TextView. inflate creates the tree and passes it to bind. bind
 * finds the four children by id in a fixed order and throws a NullPointerException with the name
 * of the first one missing.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrolix.yaqishi.R;

public final class ItemDeviceBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBrand;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvBrand;

  /**
   * Private; bind calls it only once all four lookups have succeeded, so no field is null.
   */
  private ItemDeviceBrandBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBrand, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.clBrand = clBrand;
    this.ivArrow = ivArrow;
    this.rvDevice = rvDevice;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater never attaches the view; the parent is for layout
    // params, and the addView below throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.item_device_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBrandBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it holds the id of the missing
      // view; cl_brand is checked first.
      id = R.id.cl_brand;
      ConstraintLayout clBrand = ViewBindings.findChildViewById(rootView, id);
      if (clBrand == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, but only after all four
      // children were found.
      return new ItemDeviceBrandBinding((LinearLayout) rootView, clBrand, ivArrow, rvDevice,
          tvBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
