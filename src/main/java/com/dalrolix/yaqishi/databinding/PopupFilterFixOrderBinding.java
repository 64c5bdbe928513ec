/*
 * Builds a holder for the popup_filter_fix_order layout: a root ConstraintLayout plus eight
 * required child views reached through final public fields. The inflate overloads create the view
 * tree and hand it to bind. bind resolves each ID in turn and refuses to construct the holder if
 * any one is missing.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class PopupFilterFixOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ShapeConstraintLayout clOrderCreateTime;

  @NonNull
  public final ShapeConstraintLayout clPayStatus;

  @NonNull
  public final ShapeEditText etKey;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final ShapeTextView tvReset;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Reachable only from bind, which has already rejected null for each argument.
   */
  private PopupFilterFixOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFooter, @NonNull ShapeConstraintLayout clOrderCreateTime,
      @NonNull ShapeConstraintLayout clPayStatus, @NonNull ShapeEditText etKey,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvPayStatus,
      @NonNull ShapeTextView tvReset, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.clOrderCreateTime = clOrderCreateTime;
    this.clPayStatus = clPayStatus;
    this.etKey = etKey;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvPayStatus = tvPayStatus;
    this.tvReset = tvReset;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static PopupFilterFixOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView is called on null.
   */
  @NonNull
  public static PopupFilterFixOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind requires;
    // parent still contributes layout params when given.
    View root = inflater.inflate(R.layout.popup_filter_fix_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with NullPointerException on the first missing ID, or ClassCastException if the
   * root is not a ConstraintLayout.
   */
  @NonNull
  public static PopupFilterFixOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null jumps past the return with id left on the failing ID, so the
    // message below names exactly that view.
    missingId: {
      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_order_create_time;
      ShapeConstraintLayout clOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (clOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.cl_pay_status;
      ShapeConstraintLayout clPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (clPayStatus == null) {
        break missingId;
      }

      id = R.id.et_key;
      ShapeEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      ShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new PopupFilterFixOrderBinding((ConstraintLayout) rootView, clFooter,
          clOrderCreateTime, clPayStatus, etKey, tvOrderCreateTime, tvPayStatus, tvReset, tvYes);
    }
    // Resolves the failing ID to its resource name; with both cl_footer and tv_pay_status absent,
    // cl_footer is reported since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
