/*
 * Wraps the item_negotiate layout in a holder that exposes its ShapeConstraintLayout root, a
 * product cover view, a delete button and two TextViews. inflate creates the tree and hands the
 * root to bind. bind looks up the four children in a fixed order and casts the root last. Unlike
 * the neighbouring holders, it keeps no separate field for the root apart from rootView.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemNegotiateBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvNegotiatePrice;

  @NonNull
  public final TextView tvProductName;

  private ItemNegotiateBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivProductCover, @NonNull ShapeTextView tvDelete,
      @NonNull TextView tvNegotiatePrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.tvDelete = tvDelete;
    this.tvNegotiatePrice = tvNegotiatePrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNegotiateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNegotiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the item is added to it afterward when
    // requested, so bind receives the item. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_negotiate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNegotiateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through iv_product_cover, tv_delete, tv_negotiate_price and tv_product_name, with
    // id updated before each one. If tv_delete is absent, the exception names it and the last two
    // are never searched.
    missingId: {
      id = R.id.iv_product_cover;
      // The result is cast to the variable's type, so a view with this ID of another class throws
      // ClassCastException here.
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_negotiate_price;
      TextView tvNegotiatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNegotiatePrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ShapeConstraintLayout fails late with ClassCastException instead of a missing-ID message.
      return new ItemNegotiateBinding((ShapeConstraintLayout) rootView, ivProductCover, tvDelete,
          tvNegotiatePrice, tvProductName);
    }
    // id still holds the failing ID, which is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
