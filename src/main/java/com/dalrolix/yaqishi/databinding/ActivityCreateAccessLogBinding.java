/*
 * Holds typed references to every part of the access-log form: the date row, four text inputs, the
 * scroll container, title bar, two labels and the save button. Callers reach bind either through
 * inflate, which builds the layout first, or directly with an existing view. bind checks each
 * required child in turn and throws on the first one it cannot find. Only bind calls the
 * constructor, so a binding that exists has every field set.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityCreateAccessLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clDate;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etNewClue;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final EditText etSubject;

  /**
   * Not a child view: it is the same object as rootView and getRoot(); see bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccessDate;

  @NonNull
  public final TextView tvDentalName;

  @NonNull
  public final ShapeTextView tvSave;

  private ActivityCreateAccessLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clDate, @NonNull EditText etCustomerName,
      @NonNull EditText etNewClue, @NonNull EditText etResult, @NonNull EditText etSubject,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAccessDate, @NonNull TextView tvDentalName,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.etCustomerName = etCustomerName;
    this.etNewClue = etNewClue;
    this.etResult = etResult;
    this.etSubject = etSubject;
    this.main = main;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAccessDate = tvAccessDate;
    this.tvDentalName = tvDentalName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccessLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccessLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root even when a parent is
    // given, which bind relies on; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_create_access_log, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccessLogBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once the labeled block is left by a break, id still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_date;
      ShapeConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_new_clue;
      EditText etNewClue = ViewBindings.findChildViewById(rootView, id);
      if (etNewClue == null) {
        break missingId;
      }

      id = R.id.et_result;
      EditText etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.et_subject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      // Taken from the root instead of being searched for, so main and getRoot() return the same
      // object. A root of another type fails here with ClassCastException before the later lookups
      // run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_access_date;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // TextView fails with ClassCastException instead of being reported as missing.
      TextView tvAccessDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessDate == null) {
        break missingId;
      }

      id = R.id.tv_dental_name;
      TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the binding is null.
      return new ActivityCreateAccessLogBinding((ConstraintLayout) rootView, clDate, etCustomerName,
          etNewClue, etResult, etSubject, main, scrollView, titleBar, tvAccessDate, tvDentalName,
          tvSave);
    }
    // Reached only by a break. For example, if tv_save is absent while all earlier views exist, id
    // still holds R.id.tv_save, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
