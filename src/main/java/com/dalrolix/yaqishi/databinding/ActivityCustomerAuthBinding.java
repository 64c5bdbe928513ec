/*
 * Wraps the inflated layout R.layout.activity_customer_auth so that callers reach its root
 * ConstraintLayout and seventeen child views through final typed fields instead of repeated
 * findViewById calls. Both inflate overloads end in bind, which looks up every child id in a fixed
 * order and hands the results to the private constructor. An instance therefore exists only when
 * every lookup succeeded; otherwise bind throws and nothing is returned. The object holds no other
 * state, and its fields never change after construction.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityCustomerAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which ViewBinding requires; bind casts the view
   * it receives to ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLicense1;

  @NonNull
  public final ConstraintLayout clLicense2;

  @NonNull
  public final ConstraintLayout clLicense3;

  @NonNull
  public final ShapeConstraintLayout clType;

  @NonNull
  public final SimpleDraweeView ivLicense1;

  @NonNull
  public final SimpleDraweeView ivLicense2;

  @NonNull
  public final SimpleDraweeView ivLicense3;

  @NonNull
  public final ShapeLinearLayout llCheck;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvCheckMessage;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvLicense2;

  @NonNull
  public final TextView tvLicense3Require;

  @NonNull
  public final TextView tvOrganizationType;

  @NonNull
  public final TextView tvRequireTip;

  @NonNull
  public final ShapeTextView tvSubmit;

  private ActivityCustomerAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLicense1, @NonNull ConstraintLayout clLicense2,
      @NonNull ConstraintLayout clLicense3, @NonNull ShapeConstraintLayout clType,
      @NonNull SimpleDraweeView ivLicense1, @NonNull SimpleDraweeView ivLicense2,
      @NonNull SimpleDraweeView ivLicense3, @NonNull ShapeLinearLayout llCheck,
      @NonNull TitleBar titleBar, @NonNull TextView tvAuthStatus, @NonNull TextView tvCheckMessage,
      @NonNull TextView tvCheckStatus, @NonNull TextView tvLicense2,
      @NonNull TextView tvLicense3Require, @NonNull TextView tvOrganizationType,
      @NonNull TextView tvRequireTip, @NonNull ShapeTextView tvSubmit) {
    // Only bind calls this constructor, and only after every lookup returned a view, so the
    // @NonNull markings on the fields hold for each instance.
    this.rootView = rootView;
    this.clLicense1 = clLicense1;
    this.clLicense2 = clLicense2;
    this.clLicense3 = clLicense3;
    this.clType = clType;
    this.ivLicense1 = ivLicense1;
    this.ivLicense2 = ivLicense2;
    this.ivLicense3 = ivLicense3;
    this.llCheck = llCheck;
    this.titleBar = titleBar;
    this.tvAuthStatus = tvAuthStatus;
    this.tvCheckMessage = tvCheckMessage;
    this.tvCheckStatus = tvCheckStatus;
    this.tvLicense2 = tvLicense2;
    this.tvLicense3Require = tvLicense3Require;
    this.tvOrganizationType = tvOrganizationType;
    this.tvRequireTip = tvRequireTip;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and the caller decides
    // where the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_customer_auth, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block can name it. Reaching the return inside means all seventeen views
    // were found.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both cl_license_2 and tv_submit
      // were absent, only cl_license_2 would be reported.
      id = R.id.cl_license_1;
      // The result type is inferred from the variable. A view with this id but of another class
      // therefore fails with a ClassCastException rather than a null.
      ConstraintLayout clLicense1 = ViewBindings.findChildViewById(rootView, id);
      if (clLicense1 == null) {
        break missingId;
      }

      id = R.id.cl_license_2;
      ConstraintLayout clLicense2 = ViewBindings.findChildViewById(rootView, id);
      if (clLicense2 == null) {
        break missingId;
      }

      id = R.id.cl_license_3;
      ConstraintLayout clLicense3 = ViewBindings.findChildViewById(rootView, id);
      if (clLicense3 == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ShapeConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.iv_license_1;
      SimpleDraweeView ivLicense1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense1 == null) {
        break missingId;
      }

      id = R.id.iv_license_2;
      SimpleDraweeView ivLicense2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense2 == null) {
        break missingId;
      }

      id = R.id.iv_license_3;
      SimpleDraweeView ivLicense3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense3 == null) {
        break missingId;
      }

      id = R.id.ll_check;
      ShapeLinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_auth_status;
      TextView tvAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_check_message;
      TextView tvCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMessage == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_license_2;
      TextView tvLicense2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense2 == null) {
        break missingId;
      }

      id = R.id.tv_license_3_require;
      TextView tvLicense3Require = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense3Require == null) {
        break missingId;
      }

      id = R.id.tv_organization_type;
      TextView tvOrganizationType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationType == null) {
        break missingId;
      }

      id = R.id.tv_require_tip;
      TextView tvRequireTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireTip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityCustomerAuthBinding((ConstraintLayout) rootView, clLicense1, clLicense2,
          clLicense3, clType, ivLicense1, ivLicense2, ivLicense3, llCheck, titleBar, tvAuthStatus,
          tvCheckMessage, tvCheckStatus, tvLicense2, tvLicense3Require, tvOrganizationType,
          tvRequireTip, tvSubmit);
    }
    // getResourceName returns the package:type/entry form. A missing tv_submit therefore yields a
    // name ending in ":id/tv_submit", with the app package before it.
    String missingId = rootView.getResources().getResourceName(id);
    // This path runs only when the layout lacks an id that the fields require; the caller gets an
    // exception instead of a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
