/*
 * Binds the views of the popup_me layout to typed fields so callers reach them without repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind finds eleven child views by
 * id and builds a holder from them, throwing if any is absent. All fields are final and set once
 * in the constructor.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class PopupMeBinding implements ViewBinding {
  /**
   * Root of the layout, private and reached only through getRoot, which returns it with its
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ShapeLinearLayout llFixOrder;

  @NonNull
  public final ShapeLinearLayout llMyCustomer;

  @NonNull
  public final ShapeLinearLayout llMyEarnings;

  @NonNull
  public final ShapeLinearLayout llMyGrades;

  @NonNull
  public final ShapeLinearLayout llMyQrcode;

  @NonNull
  public final ShapeLinearLayout llSalesman;

  @NonNull
  public final ShapeLinearLayout llSetting;

  @NonNull
  public final ShapeLinearLayout llTaskCenter;

  @NonNull
  public final ShapeTextView tvExitLogin;

  @NonNull
  public final TextView tvSalesman;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found under the root.
   */
  private PopupMeBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView ivHead,
      @NonNull ShapeLinearLayout llFixOrder, @NonNull ShapeLinearLayout llMyCustomer,
      @NonNull ShapeLinearLayout llMyEarnings, @NonNull ShapeLinearLayout llMyGrades,
      @NonNull ShapeLinearLayout llMyQrcode, @NonNull ShapeLinearLayout llSalesman,
      @NonNull ShapeLinearLayout llSetting, @NonNull ShapeLinearLayout llTaskCenter,
      @NonNull ShapeTextView tvExitLogin, @NonNull TextView tvSalesman) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llFixOrder = llFixOrder;
    this.llMyCustomer = llMyCustomer;
    this.llMyEarnings = llMyEarnings;
    this.llMyGrades = llMyGrades;
    this.llMyQrcode = llMyQrcode;
    this.llSalesman = llSalesman;
    this.llSetting = llSetting;
    this.llTaskCenter = llTaskCenter;
    this.tvExitLogin = tvExitLogin;
    this.tvSalesman = tvSalesman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PopupMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent rather than
    // the layout root, and bind would then search and cast the wrong view. The parent still
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.popup_me, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order and stops at the first one missing.
   */
  @NonNull
  public static PopupMeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the exception
    // below; finishing it returns normally.
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_fix_order;
      ShapeLinearLayout llFixOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFixOrder == null) {
        break missingId;
      }

      id = R.id.ll_my_customer;
      ShapeLinearLayout llMyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llMyCustomer == null) {
        break missingId;
      }

      id = R.id.ll_my_earnings;
      ShapeLinearLayout llMyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (llMyEarnings == null) {
        break missingId;
      }

      id = R.id.ll_my_grades;
      ShapeLinearLayout llMyGrades = ViewBindings.findChildViewById(rootView, id);
      if (llMyGrades == null) {
        break missingId;
      }

      id = R.id.ll_my_qrcode;
      ShapeLinearLayout llMyQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llMyQrcode == null) {
        break missingId;
      }

      id = R.id.ll_salesman;
      ShapeLinearLayout llSalesman = ViewBindings.findChildViewById(rootView, id);
      if (llSalesman == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      ShapeLinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_task_center;
      ShapeLinearLayout llTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCenter == null) {
        break missingId;
      }

      id = R.id.tv_exit_login;
      ShapeTextView tvExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvExitLogin == null) {
        break missingId;
      }

      id = R.id.tv_salesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new PopupMeBinding((ConstraintLayout) rootView, ivHead, llFixOrder, llMyCustomer,
          llMyEarnings, llMyGrades, llMyQrcode, llSalesman, llSetting, llTaskCenter, tvExitLogin,
          tvSalesman);
    }
    // Worked case: if ll_my_grades is absent, id still equals R.id.ll_my_grades, the later lookups
    // never run, and the message ends with the full resource name in package:id/ll_my_grades form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
