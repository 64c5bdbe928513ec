/*
 * Binds the item_sub_product_view_history layout, a ShapeLinearLayout row holding a cover image
 * and three text views, to final typed fields. The one-argument inflate delegates with no parent.
 * Both overloads end in bind, which resolves the four children in a fixed order. bind either
 * returns an instance with every field set or throws an exception naming the first missing id.
 * Callers that already hold the inflated row, such as a recycled item view, can call bind
 * directly.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalrolix.yaqishi.R;

public final class ItemSubProductViewHistoryBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final TextView tvCustomAccount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvViewDateTime;

  private ItemSubProductViewHistoryBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull SimpleDraweeView ivProductCover, @NonNull TextView tvCustomAccount,
      @NonNull TextView tvProductName, @NonNull TextView tvViewDateTime) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.tvCustomAccount = tvCustomAccount;
    this.tvProductName = tvProductName;
    this.tvViewDateTime = tvViewDateTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubProductViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped until a container adds the
    // view and assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubProductViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the returned view the row itself rather
    // than parent. parent gets the row only through the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sub_product_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubProductViewHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks go iv_product_cover, tv_custom_account, tv_product_name, tv_view_date_time. If the
    // first two were both absent, the message would name iv_product_cover.
    missingId: {
      id = R.id.iv_product_cover;
      // findChildViewById searches below the root, not the root itself, so a child id placed on
      // the root view would not be found.
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.tv_custom_account;
      TextView tvCustomAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAccount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_view_date_time;
      TextView tvViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDateTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShapeLinearLayout and runs only after all four
      // lookups succeed.
      return new ItemSubProductViewHistoryBinding((ShapeLinearLayout) rootView, ivProductCover,
          tvCustomAccount, tvProductName, tvViewDateTime);
    }
    // The thrown message carries the full resource name of the missing id, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
