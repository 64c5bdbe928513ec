/*
 * Inflates or binds the popup_filter_customer layout and holds typed references to its ten
 * required views beside the root ConstraintLayout. Both inflate overloads end in bind, which looks
 * each view up by ID in a fixed sequence and builds an instance only when every lookup succeeds.
 * The fields are final, so callers read them directly instead of searching the tree again.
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

public final class PopupFilterCustomerBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind fills it by casting the view it was handed, so it is
   * that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clAuthStatus;

  @NonNull
  public final ShapeConstraintLayout clCustomerCreate;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ShapeConstraintLayout clLevel;

  @NonNull
  public final ShapeEditText etKey;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvCustomerCreate;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ShapeTextView tvReset;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, so bind is the one way to get an instance and every field has passed its null check
   * first.
   */
  private PopupFilterCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clAuthStatus,
      @NonNull ShapeConstraintLayout clCustomerCreate, @NonNull ConstraintLayout clFooter,
      @NonNull ShapeConstraintLayout clLevel, @NonNull ShapeEditText etKey,
      @NonNull TextView tvAuthStatus, @NonNull TextView tvCustomerCreate, @NonNull TextView tvLevel,
      @NonNull ShapeTextView tvReset, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clAuthStatus = clAuthStatus;
    this.clCustomerCreate = clCustomerCreate;
    this.clFooter = clFooter;
    this.clLevel = clLevel;
    this.etKey = etKey;
    this.tvAuthStatus = tvAuthStatus;
    this.tvCustomerCreate = tvCustomerCreate;
    this.tvLevel = tvLevel;
    this.tvReset = tvReset;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static PopupFilterCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PopupFilterCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately lets parent supply layout params while the returned
    // view stays the layout root; with true, inflate would return parent, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.popup_filter_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID, or ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static PopupFilterCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried, which the
    // code after the block reports; reaching the return means all ten were found.
    missingId: {
      id = R.id.cl_auth_status;
      ShapeConstraintLayout clAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (clAuthStatus == null) {
        break missingId;
      }

      id = R.id.cl_customer_create;
      ShapeConstraintLayout clCustomerCreate = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerCreate == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_level;
      ShapeConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.et_key;
      ShapeEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.tv_auth_status;
      TextView tvAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_customer_create;
      TextView tvCustomerCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCreate == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      // The cast runs only after every lookup passes, so a missing child is reported ahead of a
      // wrong root type.
      return new PopupFilterCustomerBinding((ConstraintLayout) rootView, clAuthStatus,
          clCustomerCreate, clFooter, clLevel, etKey, tvAuthStatus, tvCustomerCreate, tvLevel,
          tvReset, tvYes);
    }
    // Turns the numeric ID into its resource name for the message; if cl_level and tv_yes were
    // both absent, cl_level is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
