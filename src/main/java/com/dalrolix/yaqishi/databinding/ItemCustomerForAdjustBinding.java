/*
 * Binds the item_customer_for_adjust layout: a ShapeConstraintLayout root with an avatar, a
 * selection image and three text views. inflate creates the tree and calls bind. bind casts the
 * root first, then looks up each of the five children by id, and throws a NullPointerException
 * with the resource name of the first one missing. clRoot and getRoot() return the same object.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dalrolix.yaqishi.R;

public final class ItemCustomerForAdjustBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The root view itself, not a separate child; bind assigns it from the same cast as rootView.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  /**
   * Private; bind calls it only after all five child lookups succeed, so no field is ever null.
   */
  private ItemCustomerForAdjustBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivSelected, @NonNull TextView tvCustomerName, @NonNull TextView tvLevel,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHead = ivHead;
    this.ivSelected = ivSelected;
    this.tvCustomerName = tvCustomerName;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerForAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerForAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_customer_for_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerForAdjustBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing child can be reported.
    int id;
    missingId: {
      // id is assigned ahead of each lookup so that, on a break, it holds the id of the missing
      // view used in the message below.
      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as clRoot, so both fields point
      // at one view.
      return new ItemCustomerForAdjustBinding((ShapeConstraintLayout) rootView, clRoot, ivHead,
          ivSelected, tvCustomerName, tvLevel, tvMobile);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "com.dalrolix.yaqishi:id/tv_mobile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
