/*
 * Wraps the item_customer_auth_record layout, a ConstraintLayout root with two TextViews, in a
 * typed holder. inflate builds the tree and passes it to bind. bind resolves both children by id
 * and fails with a NullPointerException naming the first one it cannot find.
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

import com.dalrolix.yaqishi.R;

public final class ItemCustomerAuthRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so an instance exists only after bind has found both text views.
   */
  private ItemCustomerAuthRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAuthStatus, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvAuthStatus = tvAuthStatus;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerAuthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_auth_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerAuthRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so the code after the labeled block can report the view that
      // was not found; tv_auth_status is checked first, so it is reported even when both are
      // missing.
      id = R.id.tv_auth_status;
      TextView tvAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ItemCustomerAuthRecordBinding((ConstraintLayout) rootView, tvAuthStatus, tvDate);
    }
    // Gives the "package:type/entry" form, for example "com.dalrolix.yaqishi:id/tv_date", which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
