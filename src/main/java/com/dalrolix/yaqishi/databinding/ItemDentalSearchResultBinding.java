/*
 * Binds the item_dental_search_result layout: a ConstraintLayout root with an icon and two text
 * views. inflate creates the tree and calls bind. bind casts the root, then resolves the three
 * children by id, throwing on the first missing one. clRoot and getRoot() return the same view.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrolix.yaqishi.R;

public final class ItemDentalSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, taken by casting rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDentalAddress;

  @NonNull
  public final TextView tvDentalName;

  /**
   * Private; only bind constructs it, and only after all three children were found.
   */
  private ItemDentalSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivIcon,
      @NonNull TextView tvDentalAddress, @NonNull TextView tvDentalName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvDentalAddress = tvDentalAddress;
    this.tvDentalName = tvDentalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDentalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDentalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done by addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_dental_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDentalSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // The root was cast above, before any lookup, so a root that is not a ConstraintLayout fails
    // with ClassCastException ahead of any missing-view error.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found;
      // iv_icon is checked first.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_dental_address;
      TextView tvDentalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalAddress == null) {
        break missingId;
      }

      id = R.id.tv_dental_name;
      TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalName == null) {
        break missingId;
      }

      // The same root is cast again, so rootView and clRoot are one object.
      return new ItemDentalSearchResultBinding((ConstraintLayout) rootView, clRoot, ivIcon,
          tvDentalAddress, tvDentalName);
    }
    // The message names the resource in "package:type/entry" form, for example
    // "com.dalrolix.yaqishi:id/iv_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
