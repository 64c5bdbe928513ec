/*
 * Holds typed references to the views of the activity_new_customer_list layout so callers can use
 * them without their own lookups. Callers get an instance from inflate, which builds the view tree
 * and passes it to bind, or from bind directly on a tree that already exists. bind looks up
 * fifteen child IDs in a fixed order and stops at the first one that is absent, throwing with that
 * ID's resource name. When all are found, it wraps the root and every found view in one instance
 * whose fields never change.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding always holds a full, fixed set of views.
 */
public final class ActivityNewCustomerListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts its argument to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clSalesman;

  @NonNull
  public final ShapeFrameLayout flEndDate;

  @NonNull
  public final ShapeFrameLayout flStartDate;

  @NonNull
  public final ImageView ivClearSalesman;

  @NonNull
  public final ShapeLinearLayout llTop;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final ShapeTextView tvQuery;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final TextView tvSalesmanText;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View vLine;

  private ActivityNewCustomerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clSalesman, @NonNull ShapeFrameLayout flEndDate,
      @NonNull ShapeFrameLayout flStartDate, @NonNull ImageView ivClearSalesman,
      @NonNull ShapeLinearLayout llTop, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCustomer, @NonNull TitleBar titleBar, @NonNull TextView tvCount,
      @NonNull TextView tvEndDate, @NonNull ShapeTextView tvQuery, @NonNull TextView tvSalesman,
      @NonNull TextView tvSalesmanText, @NonNull TextView tvStartDate, @NonNull View vLine) {
    this.rootView = rootView;
    this.clSalesman = clSalesman;
    this.flEndDate = flEndDate;
    this.flStartDate = flStartDate;
    this.ivClearSalesman = ivClearSalesman;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rvCustomer = rvCustomer;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvEndDate = tvEndDate;
    this.tvQuery = tvQuery;
    this.tvSalesman = tvSalesman;
    this.tvSalesmanText = tvSalesmanText;
    this.tvStartDate = tvStartDate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the inflater then only uses parent to build
    // LayoutParams and returns the layout root itself, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_new_customer_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewCustomerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. id is
    // written just before each lookup, so after a break it holds the ID that was not found.
    missingId: {
      // Lookups run in this order and the first miss wins: if both cl_salesman and v_line were
      // absent, the message would name only cl_salesman.
      id = R.id.cl_salesman;
      ShapeConstraintLayout clSalesman = ViewBindings.findChildViewById(rootView, id);
      if (clSalesman == null) {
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

      id = R.id.iv_clear_salesman;
      ImageView ivClearSalesman = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSalesman == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ShapeLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      id = R.id.tv_salesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      id = R.id.tv_salesman_text;
      TextView tvSalesmanText = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanText == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // fifteen lookups succeed.
      return new ActivityNewCustomerListBinding((ConstraintLayout) rootView, clSalesman, flEndDate,
          flStartDate, ivClearSalesman, llTop, refreshLayout, rvCustomer, titleBar, tvCount,
          tvEndDate, tvQuery, tvSalesman, tvSalesmanText, tvStartDate, vLine);
    }
    // Turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
