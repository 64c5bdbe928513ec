/*
 * Gives typed access to the four child views of the item_custom_shop_cart layout, whose root is a
 * ShapeConstraintLayout. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id and throws before it returns if any child is absent, so a returned
 * instance has every field set. Callers read the public fields instead of calling findViewById
 * again.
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
import com.dalrolix.yaqishi.R;

public final class ItemCustomShopCartBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductModel;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private, so bind is the only place that creates an instance, and it does so only after all
   * four lookups have found their views.
   */
  private ItemCustomShopCartBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivProductCover, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductModel, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.tvProductCount = tvProductCount;
    this.tvProductModel = tvProductModel;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // stays false and attaching happens below, so a null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_custom_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomShopCartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it still names the view that was
      // not found; when several are missing, this order decides which one is reported.
      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_model;
      TextView tvProductModel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductModel == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ShapeConstraintLayout.
      return new ItemCustomShopCartBinding((ShapeConstraintLayout) rootView, ivProductCover,
          tvProductCount, tvProductModel, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
