/*
 * Binds the activity_add_customer layout to typed fields: four EditText inputs plus text, image,
 * scroll and container views. inflate builds the view tree and hands its root to bind. bind checks
 * seventeen child ids one after another and returns a binding only when all are found. Otherwise
 * it throws with the name of the first missing id. The class holds view references and adds no
 * listeners or text handling of its own.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityAddCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set once in the constructor, so each keeps pointing at the view found
   * during bind for the binding's whole life.
   */
  @NonNull
  public final ShapeConstraintLayout clSalesman;

  @NonNull
  public final ConstraintLayout clSalesmanText;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ShapeFrameLayout flContainer;

  @NonNull
  public final ImageView ivClearSalesman;

  @NonNull
  public final ImageView ivPasswordVisibility;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  @NonNull
  public final TextView tvNicknameLength;

  @NonNull
  public final TextView tvPasswordLength;

  @NonNull
  public final TextView tvPhoneLength;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Private, so only bind creates instances, and only after all seventeen lookups succeed.
   */
  private ActivityAddCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clSalesman, @NonNull ConstraintLayout clSalesmanText,
      @NonNull EditText etNickname, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull ShapeFrameLayout flContainer,
      @NonNull ImageView ivClearSalesman, @NonNull ImageView ivPasswordVisibility,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvGetVerifyCode, @NonNull TextView tvNicknameLength,
      @NonNull TextView tvPasswordLength, @NonNull TextView tvPhoneLength,
      @NonNull TextView tvSalesman, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.clSalesman = clSalesman;
    this.clSalesmanText = clSalesmanText;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.flContainer = flContainer;
    this.ivClearSalesman = ivClearSalesman;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvNicknameLength = tvNicknameLength;
    this.tvPasswordLength = tvPasswordLength;
    this.tvPhoneLength = tvPhoneLength;
    this.tvSalesman = tvSalesman;
    this.tvSave = tvSave;
  }

  /**
   * Returns the same root passed to bind, so after inflate it is the inflated layout's top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done by the explicit addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_salesman;
      // findChildViewById is generic, so the assignment casts the result; a view with this id but
      // another type throws ClassCastException instead of taking the break.
      ShapeConstraintLayout clSalesman = ViewBindings.findChildViewById(rootView, id);
      if (clSalesman == null) {
        break missingId;
      }

      id = R.id.cl_salesman_text;
      ConstraintLayout clSalesmanText = ViewBindings.findChildViewById(rootView, id);
      if (clSalesmanText == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.fl_container;
      ShapeFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_clear_salesman;
      ImageView ivClearSalesman = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSalesman == null) {
        break missingId;
      }

      id = R.id.iv_password_visibility;
      ImageView ivPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordVisibility == null) {
        break missingId;
      }

      // This id is spelled scrollView, unlike the snake_case ids around it, so the layout must use
      // that exact spelling or bind will break out here.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Each check overwrites id before the lookup, so after a break id holds exactly the id that
      // failed, e.g. R.id.title_bar when only the title bar is absent.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      ShapeTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_nickname_length;
      TextView tvNicknameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLength == null) {
        break missingId;
      }

      id = R.id.tv_password_length;
      TextView tvPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLength == null) {
        break missingId;
      }

      id = R.id.tv_phone_length;
      TextView tvPhoneLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLength == null) {
        break missingId;
      }

      id = R.id.tv_salesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      // The last lookup; reaching the return means none of the seventeen checks broke out.
      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, such as the
      // four EditTexts, so swapping two would still compile but bind the wrong views.
      return new ActivityAddCustomerBinding((ConstraintLayout) rootView, clSalesman, clSalesmanText,
          etNickname, etPassword, etPhone, etVerifyCode, flContainer, ivClearSalesman,
          ivPasswordVisibility, scrollView, titleBar, tvGetVerifyCode, tvNicknameLength,
          tvPasswordLength, tvPhoneLength, tvSalesman, tvSave);
    }
    // Resolves the id to a name such as "com.dalrolix.yaqishi:id/tv_save", so the exception names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
