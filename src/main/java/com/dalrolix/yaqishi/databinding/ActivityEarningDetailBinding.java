/*
 * Wraps the activity_earning_detail layout. inflate builds the view tree and hands its root to
 * bind, which finds the two required children and stores them, with the root, in final fields.
 * Once bind returns, callers read rvDetail and titleBar directly without further lookups. A layout
 * lacking either id fails inside bind rather than at some later use.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.dalrolix.yaqishi.R;

public final class ActivityEarningDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeRecyclerView rvDetail;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so an instance can only come from bind, after both child views have been found.
   */
  private ActivityEarningDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeRecyclerView rvDetail, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvDetail = rvDetail;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false holds
    // back attaching. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_earning_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarningDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_detail;
      ShapeRecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEarningDetailBinding((ConstraintLayout) rootView, rvDetail, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
