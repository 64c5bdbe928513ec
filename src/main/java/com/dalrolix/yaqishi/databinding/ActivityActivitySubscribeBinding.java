/*
 * Binds the activity_activity_subscribe layout to typed view fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up the four required children by id
 * in a fixed order. It returns a binding holding them, or throws naming the first id it could not
 * find. getRoot returns the root view that bind received.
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

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.dalrolix.yaqishi.R;

public final class ActivityActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubscribeCount;

  /**
   * Private, so an instance exists only after bind has found every view non-null; the public
   * fields can then be read without null checks.
   */
  private ActivityActivitySubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvActivity,
      @NonNull TitleBar titleBar, @NonNull TextView tvSubscribeCount) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvActivity = rvActivity;
    this.titleBar = titleBar;
    this.tvSubscribeCount = tvSubscribeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout_ attributes get no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself below; the parent still lets the
    // inflater build LayoutParams for the root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivitySubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      // If several views are absent, say rv_activity and title_bar, the break at rv_activity comes
      // first, so the message names only that id.
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_count;
      TextView tvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new ActivityActivitySubscribeBinding((ConstraintLayout) rootView, refreshLayout,
          rvActivity, titleBar, tvSubscribeCount);
    }
    // Turns the int id into a name such as "com.dalrolix.yaqishi:id/rv_activity", so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
