/*
 * Binds the popup_splash_ad layout, a ConstraintLayout holding an image view and a tv_skip text
 * view, to typed fields. Either inflate overload inflates the layout detached and funnels into
 * bind. bind finds iv_ad_image and then tv_skip, and either returns the filled holder or throws
 * for the first id it cannot find.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class PopupSplashAdBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdImage;

  @NonNull
  public final ShapeTextView tvSkip;

  private PopupSplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivAdImage, @NonNull ShapeTextView tvSkip) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot false lets the inflater build the root's
    // layout params for that container without adding the root to it.
    View root = inflater.inflate(R.layout.popup_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSplashAdBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the exception code.
    missingId: {
      id = R.id.iv_ad_image;
      SimpleDraweeView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      ShapeTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout.
      return new PopupSplashAdBinding((ConstraintLayout) rootView, ivAdImage, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
