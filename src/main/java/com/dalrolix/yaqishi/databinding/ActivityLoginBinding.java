/*
 * Binds the activity_login layout, exposing fourteen child views: a ShapeCheckBox, three
 * ShapeConstraintLayouts, three EditTexts, two ImageViews, two ShapeTextViews, two TextViews and a
 * plain View. inflate builds the tree and hands the root to bind. bind resolves every child in a
 * fixed sequence and constructs the binding only after all fourteen are found. The fields are
 * final and public, so callers read them directly; the root stays private and is reached through
 * getRoot. A layout missing any id makes bind throw, naming the first absent entry.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeCheckBox cbProtocol;

  @NonNull
  public final ShapeConstraintLayout clPassword;

  @NonNull
  public final ShapeConstraintLayout clPhone;

  @NonNull
  public final ShapeConstraintLayout clVerifyCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPasswordVisibility;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each of the
   * fourteen arguments is non-null; the parameter order must match the argument order used there.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeCheckBox cbProtocol, @NonNull ShapeConstraintLayout clPassword,
      @NonNull ShapeConstraintLayout clPhone, @NonNull ShapeConstraintLayout clVerifyCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPasswordVisibility,
      @NonNull ShapeTextView tvGetVerifyCode, @NonNull ShapeTextView tvLogin,
      @NonNull TextView tvLoginType, @NonNull TextView tvProtocol, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.clPassword = clPassword;
    this.clPhone = clPhone;
    this.clVerifyCode = clVerifyCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivLogo = ivLogo;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.tvProtocol = tvProtocol;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: layout params are not taken from any container, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root for bind. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // The checks stop at the first gap. If et_phone were absent, the four earlier lookups would
      // succeed, the loop would break with id set to et_phone, and the remaining eight ids would
      // never be searched.
      id = R.id.cb_protocol;
      ShapeCheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ShapeConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ShapeConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_verify_code;
      ShapeConstraintLayout clVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyCode == null) {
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

      // Each EditText is found separately; the text it holds is not read here, since binding only
      // collects references.
      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_password_visibility;
      ImageView ivPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      ShapeTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // vLine is typed as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // before a binding exists.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbProtocol, clPassword, clPhone,
          clVerifyCode, etPassword, etPhone, etVerifyCode, ivLogo, ivPasswordVisibility,
          tvGetVerifyCode, tvLogin, tvLoginType, tvProtocol, vLine);
    }
    // Example message: "Missing required view with ID: com.dalrolix.yaqishi:id/v_line".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout file and this binding disagree on an id; no
    // partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
