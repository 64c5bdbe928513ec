/*
 * Inflates activity_salesman_grades_list and binds its root ConstraintLayout to five children: a
 * ShapeLinearLayout, a PageRefreshLayout, a RecyclerView, a TitleBar and a TextView.
 * inflate(inflater) calls inflate(inflater, null, false), which inflates, may attach the root and
 * then calls bind. bind is the only path to the private constructor, so every field of a returned
 * binding refers to a view that was found.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalrolix.yaqishi.R;

public final class ActivitySalesmanGradesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llSalesman;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSalesmanGrades;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvWaitCalcOrderMoney;

  /**
   * Stores the references unchanged; callers must go through bind, which has already null-checked
   * each one.
   */
  private ActivitySalesmanGradesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llSalesman, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSalesmanGrades, @NonNull TitleBar titleBar,
      @NonNull TextView tvWaitCalcOrderMoney) {
    this.rootView = rootView;
    this.llSalesman = llSalesman;
    this.refreshLayout = refreshLayout;
    this.rvSalesmanGrades = rvSalesmanGrades;
    this.titleBar = titleBar;
    this.tvWaitCalcOrderMoney = tvWaitCalcOrderMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesmanGradesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-built LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesmanGradesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent serves only to build LayoutParams, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.activity_salesman_grades_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesmanGradesListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Five lookups run in this order; if only tv_wait_calc_order_money is absent, the first four
      // succeed and the break leaves id equal to R.id.tv_wait_calc_order_money.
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

      id = R.id.rv_salesman_grades;
      RecyclerView rvSalesmanGrades = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesmanGrades == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_wait_calc_order_money;
      TextView tvWaitCalcOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCalcOrderMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySalesmanGradesListBinding((ConstraintLayout) rootView, llSalesman,
          refreshLayout, rvSalesmanGrades, titleBar, tvWaitCalcOrderMoney);
    }
    // Produces a readable ID such as "com.dalrolix.yaqishi:id/ll_salesman" so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // This runs after any addView in inflate, so a root attached there stays in parent even though
    // the caller gets an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
