/*
 * Gives callers typed, non-null access to the nine child views of the add-clinic form. Both
 * inflate overloads end in bind, and bind is the only place the children are resolved. It looks up
 * each id in a fixed order and constructs the binding only once every lookup has succeeded. A
 * missing child aborts the whole bind with a NullPointerException naming that id, so no partly
 * filled binding is returned. Apart from its final fields the class keeps no state.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * Binding for R.layout.popup_add_dental, the form that adds a clinic with its first account. All
 * nine views are required.
 */
public final class PopupAddDentalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Every public field is assigned once from a lookup that bind has already checked against null,
   * so callers need no null checks.
   */
  @NonNull
  public final EditText etDentalName;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Assigned from the lookup as a TextView, so a view of another type under tv_address makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, so instances come only from bind, with the arguments in the order of the fields.
   */
  private PopupAddDentalBinding(@NonNull ShapeLinearLayout rootView, @NonNull EditText etDentalName,
      @NonNull EditText etNickname, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull EditText etTel, @NonNull EditText etVerifyCode, @NonNull TextView tvAddress,
      @NonNull ShapeTextView tvGetVerifyCode, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.etDentalName = etDentalName;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etTel = etTel;
    this.etVerifyCode = etVerifyCode;
    this.tvAddress = tvAddress;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvYes = tvYes;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ShapeLinearLayout without a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddDentalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so those declared
    // on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddDentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; it is added to the parent below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_add_dental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupAddDentalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with
    // its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both et_dental_name and et_phone were absent, the
      // message names only et_dental_name.
      id = R.id.et_dental_name;
      EditText etDentalName = ViewBindings.findChildViewById(rootView, id);
      if (etDentalName == null) {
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

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      ShapeTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new PopupAddDentalBinding((ShapeLinearLayout) rootView, etDentalName, etNickname,
          etPassword, etPhone, etTel, etVerifyCode, tvAddress, tvGetVerifyCode, tvYes);
    }
    // getResourceName yields the full package:type/entry name, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
