/*
 * Inflates activity_salesman_earnings and binds its root LinearLayout to eleven descendants: two
 * ShapeFrameLayouts, a ShapeLinearLayout, a PageRefreshLayout, a RecyclerView, a TitleBar, three
 * TextViews, a ShapeTextView and a plain View. The one-argument inflate passes a null parent to
 * the three-argument inflate, which inflates, optionally attaches and then calls bind. bind checks
 * the children in a fixed order and is the only caller of the private constructor, so a returned
 * binding never holds a null view.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivitySalesmanEarningsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns that type without a cast by the caller; bind
   * therefore requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout flEndDate;

  @NonNull
  public final ShapeFrameLayout flStartDate;

  @NonNull
  public final ShapeLinearLayout llSalesman;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEarning;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final ShapeTextView tvQuery;

  @NonNull
  public final TextView tvSalesmanBalance;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Typed only as View, the one child here without a narrower class, so any widget carrying the
   * v_line ID satisfies bind.
   */
  @NonNull
  public final View vLine;

  private ActivitySalesmanEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout flEndDate, @NonNull ShapeFrameLayout flStartDate,
      @NonNull ShapeLinearLayout llSalesman, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvEarning, @NonNull TitleBar titleBar, @NonNull TextView tvEndDate,
      @NonNull ShapeTextView tvQuery, @NonNull TextView tvSalesmanBalance,
      @NonNull TextView tvStartDate, @NonNull View vLine) {
    this.rootView = rootView;
    this.flEndDate = flEndDate;
    this.flStartDate = flStartDate;
    this.llSalesman = llSalesman;
    this.refreshLayout = refreshLayout;
    this.rvEarning = rvEarning;
    this.titleBar = titleBar;
    this.tvEndDate = tvEndDate;
    this.tvQuery = tvQuery;
    this.tvSalesmanBalance = tvSalesmanBalance;
    this.tvStartDate = tvStartDate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesmanEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesmanEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams; attaching is deferred to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_salesman_earnings, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesmanEarningsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step sets id before looking up; if fl_end_date is found but fl_start_date is not,
      // control breaks with id equal to R.id.fl_start_date and the nine later lookups are skipped.
      id = R.id.fl_end_date;
      // findChildViewById searches below rootView and returns null if rootView is not a ViewGroup,
      // so the root's own ID is never matched.
      ShapeFrameLayout flEndDate = ViewBindings.findChildViewById(rootView, id);
      if (flEndDate == null) {
        break missingId;
      }

      id = R.id.fl_start_date;
      ShapeFrameLayout flStartDate = ViewBindings.findChildViewById(rootView, id);
      if (flStartDate == null) {
        break missingId;
      }

      id = R.id.ll_salesman;
      ShapeLinearLayout llSalesman = ViewBindings.findChildViewById(rootView, id);
      if (llSalesman == null) {
        break missingId;
      }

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

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_query;
      ShapeTextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_salesman_balance;
      TextView tvSalesmanBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanBalance == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivitySalesmanEarningsBinding((LinearLayout) rootView, flEndDate, flStartDate,
          llSalesman, refreshLayout, rvEarning, titleBar, tvEndDate, tvQuery, tvSalesmanBalance,
          tvStartDate, vLine);
    }
    // getResourceName formats the ID as "package:id/name", for example
    // "com.dalrolix.yaqishi:id/v_line".
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate adds the root to parent before calling bind, a throw here can leave that
    // root attached to parent even though no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
