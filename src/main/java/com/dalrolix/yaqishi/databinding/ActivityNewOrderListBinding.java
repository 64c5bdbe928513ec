/*
 * Binds the views of the activity_new_order_list layout to typed fields so calling code can reach
 * them directly. inflate builds the view tree and then passes it to bind, and bind can also be
 * called alone on a tree that already exists. bind checks sixteen child IDs one after another. It
 * stops at the first missing one and throws with that ID's resource name. Only when all sixteen
 * are found does it create the instance, keeping the root and each view in a final field.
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
 * Instances come only from bind through the private constructor, and every view field is final, so
 * the references stay the same for the life of the binding.
 */
public final class ActivityNewOrderListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the view it is given to be a ConstraintLayout.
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
  public final RecyclerView rvOrder;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderMoney;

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

  private ActivityNewOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clSalesman, @NonNull ShapeFrameLayout flEndDate,
      @NonNull ShapeFrameLayout flStartDate, @NonNull ImageView ivClearSalesman,
      @NonNull ShapeLinearLayout llTop, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrder, @NonNull TitleBar titleBar, @NonNull TextView tvEndDate,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderMoney, @NonNull ShapeTextView tvQuery,
      @NonNull TextView tvSalesman, @NonNull TextView tvSalesmanText, @NonNull TextView tvStartDate,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clSalesman = clSalesman;
    this.flEndDate = flEndDate;
    this.flStartDate = flStartDate;
    this.ivClearSalesman = ivClearSalesman;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.titleBar = titleBar;
    this.tvEndDate = tvEndDate;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderMoney = tvOrderMoney;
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
  public static ActivityNewOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // while still using parent, when given, to create LayoutParams.
    View root = inflater.inflate(R.layout.activity_new_order_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view raises the exception with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all sixteen checks one exit to the error path after it; because id
    // is set right before each lookup, a break leaves id naming the view that was not found.
    missingId: {
      // Checks run in this fixed order and only the first gap is reported: with tv_order_money and
      // v_line both absent, the message names tv_order_money.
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

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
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

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even after
      // every lookup has succeeded.
      return new ActivityNewOrderListBinding((ConstraintLayout) rootView, clSalesman, flEndDate,
          flStartDate, ivClearSalesman, llTop, refreshLayout, rvOrder, titleBar, tvEndDate,
          tvOrderCount, tvOrderMoney, tvQuery, tvSalesman, tvSalesmanText, tvStartDate, vLine);
    }
    // getResourceName converts the numeric ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never receives a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
