/*
 * Connects the activity_bind_customer layout to typed references for its root ConstraintLayout and
 * thirteen child views. These include three EditText fields, the counters tv_nickname_length and
 * tv_phone_length, and the tv_get_verify_code and tv_save buttons. Control always passes from
 * inflate to bind to the private constructor. An instance therefore exists only once every listed
 * id has been found, and the public final fields cannot be reassigned afterward.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityBindCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clSalesman;

  @NonNull
  public final ConstraintLayout clSalesmanText;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ShapeFrameLayout flContainer;

  @NonNull
  public final ImageView ivClearSalesman;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  @NonNull
  public final TextView tvNicknameLength;

  @NonNull
  public final TextView tvPhoneLength;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Private, so bind is the only way to build an instance. It only stores its arguments, in the
   * same order in which bind resolved them.
   */
  private ActivityBindCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clSalesman, @NonNull ConstraintLayout clSalesmanText,
      @NonNull EditText etNickname, @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull ShapeFrameLayout flContainer, @NonNull ImageView ivClearSalesman,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvGetVerifyCode,
      @NonNull TextView tvNicknameLength, @NonNull TextView tvPhoneLength,
      @NonNull TextView tvSalesman, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.clSalesman = clSalesman;
    this.clSalesmanText = clSalesmanText;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.flContainer = flContainer;
    this.ivClearSalesman = ivClearSalesman;
    this.titleBar = titleBar;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvNicknameLength = tvNicknameLength;
    this.tvPhoneLength = tvPhoneLength;
    this.tvSalesman = tvSalesman;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent supply layout parameters
    // without attaching. Attaching happens afterward through addView, so the inflater returns the
    // layout root and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_bind_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Leaving this labeled block early is the only way to reach the throw below, and id then names
    // the first lookup that returned null.
    missingId: {
      // Order follows the field names alphabetically, so with both cl_salesman and tv_save absent,
      // cl_salesman is reported.
      id = R.id.cl_salesman;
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

      // ImageView is the only declared type here outside the text, layout and title-bar kinds used
      // by the other lookups.
      id = R.id.iv_clear_salesman;
      ImageView ivClearSalesman = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSalesman == null) {
        break missingId;
      }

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

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityBindCustomerBinding((ConstraintLayout) rootView, clSalesman,
          clSalesmanText, etNickname, etPhone, etVerifyCode, flContainer, ivClearSalesman, titleBar,
          tvGetVerifyCode, tvNicknameLength, tvPhoneLength, tvSalesman, tvSave);
    }
    // Converts the failing numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
