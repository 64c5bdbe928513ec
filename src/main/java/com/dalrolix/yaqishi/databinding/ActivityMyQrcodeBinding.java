/*
 * Inflates the activity_my_qrcode layout and resolves six required views, including a Fresco
 * SimpleDraweeView and several shape-styled layouts and texts, into public final fields. Both
 * inflate overloads delegate to bind, which looks each id up in field order and throws naming the
 * first one it cannot find, so a built binding never carries a null view.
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
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * Only bind can build an instance, because the constructor is private.
 */
public final class ActivityMyQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeFrameLayout; if the view with this id in the layout is of another class, bind
   * fails with ClassCastException at its lookup.
   */
  @NonNull
  public final ShapeFrameLayout flContainer;

  /**
   * Fresco image view; the binding only exposes it, and loading an image into it is left to the
   * caller.
   */
  @NonNull
  public final SimpleDraweeView ivQrCode;

  @NonNull
  public final ShapeLinearLayout llCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final ShapeTextView tvShare;

  /**
   * Called only from bind, after all six lookups have succeeded.
   */
  private ActivityMyQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout flContainer, @NonNull SimpleDraweeView ivQrCode,
      @NonNull ShapeLinearLayout llCode, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvSave,
      @NonNull ShapeTextView tvShare) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivQrCode = ivQrCode;
    this.llCode = llCode;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it yet.
    View root = inflater.inflate(R.layout.activity_my_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast; the six child lookups search beneath
   * it.
   */
  @NonNull
  public static ActivityMyQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fl_container;
      ShapeFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      SimpleDraweeView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      ShapeLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ShapeTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityMyQrcodeBinding((ConstraintLayout) rootView, flContainer, ivQrCode, llCode,
          titleBar, tvSave, tvShare);
    }
    // For example, with iv_qr_code absent, id still holds R.id.iv_qr_code here, and the message
    // ends with its package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
