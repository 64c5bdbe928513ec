/*
 * Wraps R.layout.activity_customer_info and gives typed access to its ConstraintLayout root and
 * fifteen child views: five ShapeConstraintLayout containers, a TitleBar and nine TextViews. A
 * caller starts from an inflate overload or from bind on an existing view. In both cases bind
 * resolves each id in a fixed sequence and constructs the object only after all fifteen are
 * non-null. The instance holds no state beyond these final references.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dalrolix.yaqishi.R;

public final class ActivityCustomerInfoBinding implements ViewBinding {
  /**
   * getRoot returns this same reference on every call. The field is set from the view bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clAuthStatus;

  @NonNull
  public final ShapeConstraintLayout clCart;

  @NonNull
  public final ShapeConstraintLayout clHandbook;

  @NonNull
  public final ShapeConstraintLayout clNickname;

  @NonNull
  public final ShapeConstraintLayout clOrder;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvHandbook;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which proves each argument non-null before
   * calling it.
   */
  private ActivityCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clAuthStatus, @NonNull ShapeConstraintLayout clCart,
      @NonNull ShapeConstraintLayout clHandbook, @NonNull ShapeConstraintLayout clNickname,
      @NonNull ShapeConstraintLayout clOrder, @NonNull TitleBar titleBar,
      @NonNull TextView tvAuthStatus, @NonNull TextView tvCartCount, @NonNull TextView tvHandbook,
      @NonNull TextView tvLevel, @NonNull TextView tvMobile, @NonNull TextView tvNickname,
      @NonNull TextView tvOrderCount, @NonNull TextView tvRegisterTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAuthStatus = clAuthStatus;
    this.clCart = clCart;
    this.clHandbook = clHandbook;
    this.clNickname = clNickname;
    this.clOrder = clOrder;
    this.titleBar = titleBar;
    this.tvAuthStatus = tvAuthStatus;
    this.tvCartCount = tvCartCount;
    this.tvHandbook = tvHandbook;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
    this.tvOrderCount = tvOrderCount;
    this.tvRegisterTime = tvRegisterTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching, so the
    // root receives no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent.
    // Attaching, when requested, happens through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns seventeen possible exits into one. Any null lookup breaks here with
    // id naming the view that was missing, and the successful path returns before the block ends.
    missingId: {
      id = R.id.cl_auth_status;
      ShapeConstraintLayout clAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (clAuthStatus == null) {
        break missingId;
      }

      id = R.id.cl_cart;
      ShapeConstraintLayout clCart = ViewBindings.findChildViewById(rootView, id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.cl_handbook;
      ShapeConstraintLayout clHandbook = ViewBindings.findChildViewById(rootView, id);
      if (clHandbook == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ShapeConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.cl_order;
      ShapeConstraintLayout clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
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

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_handbook;
      TextView tvHandbook = ViewBindings.findChildViewById(rootView, id);
      if (tvHandbook == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      // Final lookup. A layout missing only tv_title passes the fourteen checks above and breaks
      // here, so the exception names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the root cast to ConstraintLayout. A layout whose root has
      // another type would fail at this cast even after every child was found.
      return new ActivityCustomerInfoBinding((ConstraintLayout) rootView, clAuthStatus, clCart,
          clHandbook, clNickname, clOrder, titleBar, tvAuthStatus, tvCartCount, tvHandbook, tvLevel,
          tvMobile, tvNickname, tvOrderCount, tvRegisterTime, tvTitle);
    }
    // This line is reached only via break. getResourceName converts the saved id to its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
