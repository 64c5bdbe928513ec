/*
 * Inflates the activity_task_center layout and binds six of its views: a PageRefreshLayout, a
 * RecyclerView, a DslTabLayout, a TitleBar and two TextViews. inflate leads to bind, bind walks
 * the ids in declaration order, and only when every lookup succeeds does it call the private
 * constructor. Because of that order, the first absent id in the sequence is the one reported,
 * whatever comes after it. The ConstraintLayout root is returned by getRoot.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.dalrolix.yaqishi.R;

public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * Private root view, set once from bind and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTaskFinished;

  @NonNull
  public final TextView tvTaskRunning;

  private ActivityTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvTask,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvTaskFinished, @NonNull TextView tvTaskRunning) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvTask = rvTask;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvTaskFinished = tvTaskFinished;
    this.tvTaskRunning = tvTaskRunning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off here so the inflater returns the layout root; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    // With a true flag the parent is used directly, so it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each id is written before its lookup; if tab_layout is absent, id holds R.id.tab_layout at
      // the break and the refreshLayout and rvTask already found are discarded.
      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The two TextViews are checked last, so a missing tv_task_running is reported only when the
      // first five views exist.
      id = R.id.tv_task_finished;
      TextView tvTaskFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFinished == null) {
        break missingId;
      }

      id = R.id.tv_task_running;
      TextView tvTaskRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRunning == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another root type makes this cast throw ClassCastException.
      return new ActivityTaskCenterBinding((ConstraintLayout) rootView, refreshLayout, rvTask,
          tabLayout, titleBar, tvTaskFinished, tvTaskRunning);
    }
    // getResourceName expands the failed id into package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
