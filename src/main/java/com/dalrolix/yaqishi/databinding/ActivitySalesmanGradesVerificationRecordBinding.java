/*
 * Holds typed references to the PageRefreshLayout, RecyclerView and TitleBar of the
 * activity_salesman_grades_verification_record layout, whose root is a ConstraintLayout. Both
 * inflate overloads pass the new hierarchy to bind. bind resolves each child by id and either
 * returns a fully populated holder or throws, naming the first missing id.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.dalrolix.yaqishi.R;

public final class ActivitySalesmanGradesVerificationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySalesmanGradesVerificationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesmanGradesVerificationRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form: there is no parent, so nothing is attached and no container layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesmanGradesVerificationRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately rather than passed to the inflater, so the view
    // returned here is the layout root itself and bind receives it either way; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_salesman_grades_verification_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesmanGradesVerificationRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each miss jumps past the return to the throw below; with refresh_layout present but
    // rv_record absent, id is rv_record when the jump happens, and title_bar is never searched.
    missingId: {
      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivitySalesmanGradesVerificationRecordBinding((ConstraintLayout) rootView,
          refreshLayout, rvRecord, titleBar);
    }
    // The id is turned back into its package:id/entry name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
