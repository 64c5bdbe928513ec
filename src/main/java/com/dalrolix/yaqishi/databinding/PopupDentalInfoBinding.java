/*
 * Binds the popup_dental_info layout to one object that holds typed references to its root and its
 * fourteen child views. inflate builds the view tree without attaching it, adds it to the parent
 * only when asked, and then hands it to bind. bind finds each child by id and builds the instance
 * only when every one is present; otherwise it throws. All references are final and set once by
 * the private constructor, so a binding always describes the one tree it was made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * Binding for R.layout.popup_dental_info, the bottom sheet of one clinic: its details, the
 * account input and the action buttons. All fourteen views are required.
 */
public final class PopupDentalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot under its own type, so callers need no cast to reach the
   * ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * The public view fields follow the alphabetical order of their ids, which is also the order
   * bind looks them up in and the constructor takes them in.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ShapeTextView tvAccessLog;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ShapeTextView tvBind;

  @NonNull
  public final TextView tvDentalName;

  @NonNull
  public final ShapeTextView tvDev;

  @NonNull
  public final ShapeTextView tvLock;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final ShapeTextView tvQuestionnaire;

  @NonNull
  public final ShapeTextView tvSubProduct;

  @NonNull
  public final ShapeTextView tvTask;

  /**
   * Private: its only caller is bind, which reaches it only after every lookup returned a view.
   */
  private PopupDentalInfoBinding(@NonNull ShapeLinearLayout rootView, @NonNull EditText etAccount,
      @NonNull ImageView ivCallPhone, @NonNull ImageView ivNavigation,
      @NonNull ShapeTextView tvAccessLog, @NonNull TextView tvAddress,
      @NonNull ShapeTextView tvBind, @NonNull TextView tvDentalName, @NonNull ShapeTextView tvDev,
      @NonNull ShapeTextView tvLock, @NonNull TextView tvPhone, @NonNull TextView tvPhoneHint,
      @NonNull ShapeTextView tvQuestionnaire, @NonNull ShapeTextView tvSubProduct,
      @NonNull ShapeTextView tvTask) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivCallPhone = ivCallPhone;
    this.ivNavigation = ivNavigation;
    this.tvAccessLog = tvAccessLog;
    this.tvAddress = tvAddress;
    this.tvBind = tvBind;
    this.tvDentalName = tvDentalName;
    this.tvDev = tvDev;
    this.tvLock = tvLock;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
    this.tvQuestionnaire = tvQuestionnaire;
    this.tvSubProduct = tvSubProduct;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDentalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build LayoutParams for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDentalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; it is added to the parent below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_dental_info, parent, false);
    // The root is added before bind runs, so if a child is missing the root stays added to the
    // parent even though bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. For example, if the first five lookups succeed and
   * tv_bind is absent, id holds R.id.tv_bind at the break, and the message ends in that id's
   * resource name in the package:id/tv_bind form.
   */
  @NonNull
  public static PopupDentalInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with
    // its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it names the view that was not found.
      id = R.id.et_account;
      // findChildViewById searches the root's children rather than matching the root itself. A
      // root that is not a ViewGroup finds nothing, so the first check, on et_account, fails.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.iv_call_phone;
      ImageView ivCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.tv_access_log;
      ShapeTextView tvAccessLog = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessLog == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      ShapeTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_dental_name;
      TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalName == null) {
        break missingId;
      }

      id = R.id.tv_dev;
      ShapeTextView tvDev = ViewBindings.findChildViewById(rootView, id);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      ShapeTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_questionnaire;
      ShapeTextView tvQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaire == null) {
        break missingId;
      }

      id = R.id.tv_sub_product;
      ShapeTextView tvSubProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSubProduct == null) {
        break missingId;
      }

      id = R.id.tv_task;
      ShapeTextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new PopupDentalInfoBinding((ShapeLinearLayout) rootView, etAccount, ivCallPhone,
          ivNavigation, tvAccessLog, tvAddress, tvBind, tvDentalName, tvDev, tvLock, tvPhone,
          tvPhoneHint, tvQuestionnaire, tvSubProduct, tvTask);
    }
    // The name is resolved only on the failure path; getResourceName throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
