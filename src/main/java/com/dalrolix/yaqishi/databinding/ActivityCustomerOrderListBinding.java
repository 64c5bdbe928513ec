/*
 * Gives typed access to the ConstraintLayout root of R.layout.activity_customer_order_list and its
 * thirteen required child views. Both inflate overloads build the tree and hand it to bind. bind
 * resolves the children by id in a fixed order and either returns a complete instance through the
 * private constructor or throws. The exception names the first id it could not find. An instance
 * holds nothing but these view references, all assigned once and never null.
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
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityCustomerOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout flEndDate;

  @NonNull
  public final ShapeFrameLayout flStartDate;

  @NonNull
  public final ShapeLinearLayout llTop;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomAccount;

  @NonNull
  public final TextView tvCustomOrderCount;

  @NonNull
  public final TextView tvCustomOrderMoney;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final ShapeTextView tvQuery;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references can
   * be null.
   */
  private ActivityCustomerOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout flEndDate, @NonNull ShapeFrameLayout flStartDate,
      @NonNull ShapeLinearLayout llTop, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrder, @NonNull TitleBar titleBar, @NonNull TextView tvCustomAccount,
      @NonNull TextView tvCustomOrderCount, @NonNull TextView tvCustomOrderMoney,
      @NonNull TextView tvEndDate, @NonNull ShapeTextView tvQuery, @NonNull TextView tvStartDate,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flEndDate = flEndDate;
    this.flStartDate = flStartDate;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.titleBar = titleBar;
    this.tvCustomAccount = tvCustomAccount;
    this.tvCustomOrderCount = tvCustomOrderCount;
    this.tvCustomOrderMoney = tvCustomOrderMoney;
    this.tvEndDate = tvEndDate;
    this.tvQuery = tvQuery;
    this.tvStartDate = tvStartDate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout because bind cast it before
    // construction.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent only supplies layout params here, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.activity_customer_order_list, parent, false);
    if (attachToParent) {
      // Attaching with addView keeps the inflated root as the view given to bind. Letting inflate
      // attach would make it return the parent instead. This path requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from any lookup jumps past the return to the throw. id keeps the value being searched
    // for at that moment, so the message identifies exactly that view.
    missingId: {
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

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_custom_account;
      TextView tvCustomAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAccount == null) {
        break missingId;
      }

      id = R.id.tv_custom_order_count;
      TextView tvCustomOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_custom_order_money;
      TextView tvCustomOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomOrderMoney == null) {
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

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // This is the last lookup. The order of the checks only decides which id is reported when
      // several are absent. For example, if both tv_query and v_line are missing, tv_query is
      // reported.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root runs only after every child was found. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityCustomerOrderListBinding((ConstraintLayout) rootView, flEndDate,
          flStartDate, llTop, refreshLayout, rvOrder, titleBar, tvCustomAccount, tvCustomOrderCount,
          tvCustomOrderMoney, tvEndDate, tvQuery, tvStartDate, vLine);
    }
    // getResourceName gives the package:type/entry form of id, so the message reads as a resource
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
