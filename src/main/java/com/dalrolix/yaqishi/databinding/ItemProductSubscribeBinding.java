/*
 * Binds a product-subscription row: a ShapeConstraintLayout root with a cover image, a product
 * name and two ShapeTextViews, one for subscribing and one for subscription status. The inflate
 * overloads create the view tree and pass it to bind. bind either finds all four children or
 * throws, so a returned binding never holds a null field.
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

public final class ItemProductSubscribeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ShapeTextView tvSubscribe;

  @NonNull
  public final ShapeTextView tvSubscribeStatus;

  private ItemProductSubscribeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivProductCover, @NonNull TextView tvProductName,
      @NonNull ShapeTextView tvSubscribe, @NonNull ShapeTextView tvSubscribeStatus) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.tvProductName = tvProductName;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeStatus = tvSubscribeStatus;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The separate addView below is what attaches the
    // view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order cover, name, subscribe, status. id tracks the current
    // child, so a break reports the first absent one.
    missingId: {
      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      ShapeTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_status;
      ShapeTextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      return new ItemProductSubscribeBinding((ShapeConstraintLayout) rootView, ivProductCover,
          tvProductName, tvSubscribe, tvSubscribeStatus);
    }
    // getResourceName turns the numeric id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
