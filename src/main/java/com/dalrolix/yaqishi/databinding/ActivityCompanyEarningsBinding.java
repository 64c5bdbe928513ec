/*
 * Connects the activity_company_earnings layout to typed references for its root LinearLayout and
 * fourteen child views. These include the start and end date fields, the query and send-to-email
 * buttons, a paged list and a company balance label. Either inflate overload passes the new tree
 * to bind, which resolves every child by id before calling the private constructor. A missing id
 * makes bind throw rather than return an incomplete binding.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityCompanyEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clExport;

  @NonNull
  public final ShapeFrameLayout flEndDate;

  @NonNull
  public final ShapeFrameLayout flStartDate;

  @NonNull
  public final ShapeLinearLayout llCompany;

  @NonNull
  public final ShapeLinearLayout llSalesmanGrades;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEarning;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCompanyBalance;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final ShapeTextView tvQuery;

  @NonNull
  public final ShapeTextView tvSendToEmail;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Declared as plain View, so any view type placed under v_line satisfies the lookup; the other
   * fields require their specific classes.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; only bind calls it, after confirming that each of the fourteen views is non-null.
   */
  private ActivityCompanyEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clExport, @NonNull ShapeFrameLayout flEndDate,
      @NonNull ShapeFrameLayout flStartDate, @NonNull ShapeLinearLayout llCompany,
      @NonNull ShapeLinearLayout llSalesmanGrades, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvEarning, @NonNull TitleBar titleBar,
      @NonNull TextView tvCompanyBalance, @NonNull TextView tvEndDate,
      @NonNull ShapeTextView tvQuery, @NonNull ShapeTextView tvSendToEmail,
      @NonNull TextView tvStartDate, @NonNull View vLine) {
    this.rootView = rootView;
    this.clExport = clExport;
    this.flEndDate = flEndDate;
    this.flStartDate = flStartDate;
    this.llCompany = llCompany;
    this.llSalesmanGrades = llSalesmanGrades;
    this.refreshLayout = refreshLayout;
    this.rvEarning = rvEarning;
    this.titleBar = titleBar;
    this.tvCompanyBalance = tvCompanyBalance;
    this.tvEndDate = tvEndDate;
    this.tvQuery = tvQuery;
    this.tvSendToEmail = tvSendToEmail;
    this.tvStartDate = tvStartDate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false, so the inflater
    // returns the layout root. The optional attach is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyEarningsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // On the first null lookup, control breaks out of this block to the throw with id unchanged.
    // Because lookups run in alphabetical order, fl_end_date is checked before fl_start_date, so
    // if both date fields are absent, fl_end_date is the one reported.
    missingId: {
      id = R.id.cl_export;
      ConstraintLayout clExport = ViewBindings.findChildViewById(rootView, id);
      if (clExport == null) {
        break missingId;
      }

      id = R.id.fl_end_date;
      ShapeFrameLayout flEndDate = ViewBindings.findChildViewById(rootView, id);
      if (flEndDate == null) {
        break missingId;
      }

      id = R.id.fl_start_date;
      ShapeFrameLayout flStartDate = ViewBindings.findChildViewById(rootView, id);
      if (flStartDate == null) {
        break missingId;
      }

      id = R.id.ll_company;
      ShapeLinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_salesman_grades;
      ShapeLinearLayout llSalesmanGrades = ViewBindings.findChildViewById(rootView, id);
      if (llSalesmanGrades == null) {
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

      id = R.id.tv_company_balance;
      TextView tvCompanyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBalance == null) {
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

      id = R.id.tv_send_to_email;
      ShapeTextView tvSendToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToEmail == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // v_line is the last lookup, so any other missing id is reported before it.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root other than a LinearLayout
      // throws ClassCastException here.
      return new ActivityCompanyEarningsBinding((LinearLayout) rootView, clExport, flEndDate,
          flStartDate, llCompany, llSalesmanGrades, refreshLayout, rvEarning, titleBar,
          tvCompanyBalance, tvEndDate, tvQuery, tvSendToEmail, tvStartDate, vLine);
    }
    // getResourceName maps the failing numeric id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
