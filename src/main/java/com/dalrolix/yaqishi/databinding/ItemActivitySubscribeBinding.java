/*
 * Gives typed access to the views of the item_activity_subscribe layout: a cover image, a name
 * text and two ShapeTextViews under a ShapeConstraintLayout root. inflate creates the tree from
 * the layout and passes it to bind, which can also wrap an existing tree. bind checks the four
 * children by id in order and constructs the binding only when all are found.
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

public final class ItemActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvSubscribe;

  @NonNull
  public final ShapeTextView tvSubscribeStatus;

  private ItemActivitySubscribeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvName,
      @NonNull ShapeTextView tvSubscribe, @NonNull ShapeTextView tvSubscribeStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeStatus = tvSubscribeStatus;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Returns the ShapeConstraintLayout type rather than plain View, so callers can use
    // shape-specific methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred and done below, so parent is used only for the root's layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitySubscribeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view; id holds its resource id.
    int id;
    missingId: {
      // Lookup order is iv_cover, tv_name, tv_subscribe, then tv_subscribe_status, and only the
      // first one missing is reported.
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The root must be a ShapeConstraintLayout; a plain ConstraintLayout root fails this cast
      // with ClassCastException.
      return new ItemActivitySubscribeBinding((ShapeConstraintLayout) rootView, ivCover, tvName,
          tvSubscribe, tvSubscribeStatus);
    }
    // For example, a missing tv_subscribe_status yields a message ending in
    // "id/tv_subscribe_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
