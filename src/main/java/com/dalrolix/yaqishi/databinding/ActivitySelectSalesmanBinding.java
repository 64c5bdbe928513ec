/*
 * Inflates the activity_select_salesman layout and collects seven of its views, found by id, into
 * one object so callers use typed fields instead of repeated lookups. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, so every instance holds all
 * seven views with none null. bind checks the ids in a fixed order and throws at the first absent
 * one, before any object is built. The layout root must be a ConstraintLayout, and getRoot hands
 * that same view back to be used as screen content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivitySelectSalesmanBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSalesman;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ShapeTextView tvYes;

  private ActivitySelectSalesmanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clSearch, @NonNull EditText etSearchKey,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvSalesman,
      @NonNull TitleBar titleBar, @NonNull TextView tvSearch, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearchKey = etSearchKey;
    this.refreshLayout = refreshLayout;
    this.rvSalesman = rvSalesman;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is false even when attaching is asked for, so the parent
    // only supplies layout params; with true the inflater would return the parent rather than the
    // layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_select_salesman, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSalesmanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step stores its resource id in id before looking it up, so a break leaves id naming
      // the view that was not found; if et_search_key is absent, the clSearch found before it is
      // dropped and the message names et_search_key.
      id = R.id.cl_search;
      ShapeConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_salesman;
      RecyclerView rvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesman == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here even when all seven views were found.
      return new ActivitySelectSalesmanBinding((ConstraintLayout) rootView, clSearch, etSearchKey,
          refreshLayout, rvSalesman, titleBar, tvSearch, tvYes);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_yes yields a message
    // ending in its package-qualified id/tv_yes name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
