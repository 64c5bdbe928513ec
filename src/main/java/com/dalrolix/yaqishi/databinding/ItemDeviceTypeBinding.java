/*
 * Binds the item_device_type layout, a ShapeConstraintLayout root with two ShapeTextViews. inflate
 * builds the tree and calls bind. bind casts the root first, then finds the two text views by id
 * and throws on the first one missing. clRoot is the same view as getRoot().
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The root itself, filled by casting rootView in bind rather than by an id lookup.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final ShapeTextView tvTypeName;

  /**
   * Private, so an instance exists only after bind has found both text views.
   */
  private ItemDeviceTypeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ShapeTextView tvCount,
      @NonNull ShapeTextView tvTypeName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCount = tvCount;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type throws ClassCastException
    // before a missing child can be reported.
    int id;
    missingId: {
      // id is set before the lookup so that after a break it names the missing view; tv_count is
      // checked before tv_type_name.
      id = R.id.tv_count;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      ShapeTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // rootView is cast again; it is the same object as clRoot, so both fields refer to one view.
      return new ItemDeviceTypeBinding((ShapeConstraintLayout) rootView, clRoot, tvCount, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
