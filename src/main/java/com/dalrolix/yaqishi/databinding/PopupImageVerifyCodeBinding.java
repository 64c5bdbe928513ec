/*
 * Inflates or binds the popup_image_verify_code layout, whose root is a ShapeLinearLayout, and
 * exposes its six required views as final fields. These include an input field, a Fresco
 * SimpleDraweeView and a plain View. The inflate overloads pass the new root to bind, which
 * resolves each ID in turn and throws instead of returning a partial holder.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class PopupImageVerifyCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ShapeLinearLayout; it is the view given to bind.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeEditText etVerifyCode;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Held as a plain View because the lookup below uses no narrower type for it.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind with all six views confirmed non-null.
   */
  private PopupImageVerifyCodeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText etVerifyCode, @NonNull SimpleDraweeView ivImage,
      @NonNull ShapeTextView tvCancel, @NonNull TextView tvTitle, @NonNull ShapeTextView tvYes,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etVerifyCode = etVerifyCode;
    this.ivImage = ivImage;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImageVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static PopupImageVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.popup_image_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException on the first missing ID, or ClassCastException if rootView is not
   * a ShapeLinearLayout.
   */
  @NonNull
  public static PopupImageVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves the block with id holding the failed ID; only when all six succeed does
    // the return run.
    missingId: {
      id = R.id.et_verify_code;
      ShapeEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new PopupImageVerifyCodeBinding((ShapeLinearLayout) rootView, etVerifyCode, ivImage,
          tvCancel, tvTitle, tvYes, vLine);
    }
    // If both iv_image and v_line were absent, iv_image is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
