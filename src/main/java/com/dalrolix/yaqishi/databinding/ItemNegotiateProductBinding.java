/*
 * Wraps the item_negotiate_product layout in a holder that exposes its ShapeConstraintLayout root,
 * also kept as clRoot, a cover view, a selection icon and two TextViews. inflate creates the tree
 * and hands the root to bind. bind casts the root first, then requires four children in order,
 * throwing with the name of the first absent one.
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

public final class ItemNegotiateProductBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvProductName;

  private ItemNegotiateProductBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull SimpleDraweeView ivProductCover,
      @NonNull ImageView ivSelected, @NonNull TextView tvMinPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivProductCover = ivProductCover;
    this.ivSelected = ivSelected;
    this.tvMinPrice = tvMinPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNegotiateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNegotiateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the returned view is the product item itself.
    // The parent still supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_negotiate_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNegotiateProductBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here, before any child lookup.
    ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

    int id;
    // Lookup order is iv_product_cover, iv_selected, tv_min_price, then tv_product_name, and id is
    // refreshed before each one. A layout missing only tv_min_price reports tv_min_price after the
    // first two succeed.
    missingId: {
      id = R.id.iv_product_cover;
      // The generic lookup is cast to the variable's type, so a view under this ID that is not a
      // SimpleDraweeView throws ClassCastException.
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_min_price;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The constructor runs only when all four children were found. rootView and clRoot both
      // receive the same root object.
      return new ItemNegotiateProductBinding((ShapeConstraintLayout) rootView, clRoot,
          ivProductCover, ivSelected, tvMinPrice, tvProductName);
    }
    // The ID left in id is converted to its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
