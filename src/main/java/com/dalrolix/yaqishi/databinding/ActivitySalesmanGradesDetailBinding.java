/*
 * Inflates activity_salesman_grades_detail and binds its root ConstraintLayout to a
 * PageRefreshLayout, a RecyclerView and a TitleBar. Both inflate overloads end in bind, which
 * resolves the three children in order and either builds the binding or throws
 * NullPointerException naming the first one that is absent.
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

public final class ActivitySalesmanGradesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEarning;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private ActivitySalesmanGradesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvEarning,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvEarning = rvEarning;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesmanGradesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesmanGradesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call; the parent contributes only LayoutParams, and the flag
    // below decides attachment.
    View root = inflater.inflate(R.layout.activity_salesman_grades_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesmanGradesDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the message: if refresh_layout and title_bar are both missing, id still
      // equals R.id.refresh_layout at the break.
      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_earning;
      RecyclerView rvEarning = ViewBindings.findChildViewById(rootView, id);
      if (rvEarning == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivitySalesmanGradesDetailBinding((ConstraintLayout) rootView, refreshLayout,
          rvEarning, titleBar);
    }
    // id holds the ID of the lookup that returned null, since nothing reassigns it after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
