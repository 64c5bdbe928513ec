/*
 * Binds the activity_add_salesman layout to typed fields: three text inputs, their length labels,
 * an image, a scroll container, a title bar and a save view. Both inflate overloads end in bind,
 * which looks up ten child ids in order. It returns a binding only when every one is present;
 * otherwise it throws naming the first missing id.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityAddSalesmanBinding implements ViewBinding {
  /**
   * Held privately; getRoot is the only way to reach it and narrows its type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPasswordVisibility;

  /**
   * Declared as android.widget.ScrollView, while the add-customer binding's field of the same name
   * is a NestedScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNameLength;

  @NonNull
  public final TextView tvPasswordLength;

  @NonNull
  public final TextView tvPhoneLength;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Only bind calls this, after all ten lookups return non-null views.
   */
  private ActivityAddSalesmanBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull ImageView ivPasswordVisibility, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvNameLength, @NonNull TextView tvPasswordLength,
      @NonNull TextView tvPhoneLength, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvNameLength = tvNameLength;
    this.tvPasswordLength = tvPasswordLength;
    this.tvPhoneLength = tvPhoneLength;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor sized by parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for the root;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_add_salesman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSalesmanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_name;
      // The first lookup; because checks stop at the first null, a layout missing both et_name and
      // tv_save reports only et_name.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.iv_password_visibility;
      ImageView ivPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById casts to the variable's type, so a view with this id that is not a
      // ScrollView throws ClassCastException instead of reaching the break.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name_length;
      TextView tvNameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLength == null) {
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

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Argument order must match the constructor; the three EditTexts and three length TextViews
      // share types, so a swap would compile and silently bind the wrong views.
      return new ActivityAddSalesmanBinding((ConstraintLayout) rootView, etName, etPassword, etPhone,
          ivPasswordVisibility, scrollView, titleBar, tvNameLength, tvPasswordLength,
          tvPhoneLength, tvSave);
    }
    // Produces a name such as "com.dalrolix.yaqishi:id/et_name" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
