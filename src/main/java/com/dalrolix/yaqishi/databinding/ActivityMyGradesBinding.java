/*
 * Inflates the activity_my_grades layout and resolves 28 required child views into public final
 * fields: an MPAndroidChart LineChart, a TitleBar and 26 TextViews. Twenty-five of the TextViews
 * form five groups of five, numbered 1 to 5. The inflate overloads funnel into bind, which checks
 * every id in field order and then passes all the views positionally to the private constructor. A
 * missing view aborts the whole bind with an exception naming the first absent id, so callers
 * never receive a partly filled binding.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.dalrolix.yaqishi.R;

/**
 * Holds one reference per required view. All are checked non-null at bind time, so screen code can
 * write to them without its own null checks.
 */
public final class ActivityMyGradesBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MPAndroidChart line chart; data and styling are left entirely to the caller.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TitleBar titleBar;

  /**
   * First of five medicine-auth views numbered 1 to 5. The other groups (new customer, order
   * count, order money, vip auth) follow the same pattern, and each number is a distinct id in the
   * layout.
   */
  @NonNull
  public final TextView tvMedicineAuth1;

  @NonNull
  public final TextView tvMedicineAuth2;

  @NonNull
  public final TextView tvMedicineAuth3;

  @NonNull
  public final TextView tvMedicineAuth4;

  @NonNull
  public final TextView tvMedicineAuth5;

  @NonNull
  public final TextView tvNewCustomer1;

  @NonNull
  public final TextView tvNewCustomer2;

  @NonNull
  public final TextView tvNewCustomer3;

  @NonNull
  public final TextView tvNewCustomer4;

  @NonNull
  public final TextView tvNewCustomer5;

  @NonNull
  public final TextView tvOrderCount1;

  @NonNull
  public final TextView tvOrderCount2;

  @NonNull
  public final TextView tvOrderCount3;

  @NonNull
  public final TextView tvOrderCount4;

  @NonNull
  public final TextView tvOrderCount5;

  @NonNull
  public final TextView tvOrderMoney1;

  @NonNull
  public final TextView tvOrderMoney2;

  @NonNull
  public final TextView tvOrderMoney3;

  @NonNull
  public final TextView tvOrderMoney4;

  @NonNull
  public final TextView tvOrderMoney5;

  /**
   * The only TextView outside the numbered groups.
   */
  @NonNull
  public final TextView tvTodayWaitPayOrder;

  @NonNull
  public final TextView tvVipAuth1;

  @NonNull
  public final TextView tvVipAuth2;

  @NonNull
  public final TextView tvVipAuth3;

  @NonNull
  public final TextView tvVipAuth4;

  @NonNull
  public final TextView tvVipAuth5;

  /**
   * Twenty-six of these parameters share the type TextView, so the order here must match bind's
   * call exactly. Swapping two of them still compiles, but silently wires a field to the wrong
   * view.
   */
  private ActivityMyGradesBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull TitleBar titleBar, @NonNull TextView tvMedicineAuth1,
      @NonNull TextView tvMedicineAuth2, @NonNull TextView tvMedicineAuth3,
      @NonNull TextView tvMedicineAuth4, @NonNull TextView tvMedicineAuth5,
      @NonNull TextView tvNewCustomer1, @NonNull TextView tvNewCustomer2,
      @NonNull TextView tvNewCustomer3, @NonNull TextView tvNewCustomer4,
      @NonNull TextView tvNewCustomer5, @NonNull TextView tvOrderCount1,
      @NonNull TextView tvOrderCount2, @NonNull TextView tvOrderCount3,
      @NonNull TextView tvOrderCount4, @NonNull TextView tvOrderCount5,
      @NonNull TextView tvOrderMoney1, @NonNull TextView tvOrderMoney2,
      @NonNull TextView tvOrderMoney3, @NonNull TextView tvOrderMoney4,
      @NonNull TextView tvOrderMoney5, @NonNull TextView tvTodayWaitPayOrder,
      @NonNull TextView tvVipAuth1, @NonNull TextView tvVipAuth2, @NonNull TextView tvVipAuth3,
      @NonNull TextView tvVipAuth4, @NonNull TextView tvVipAuth5) {
    // Plain field assignment with no copying or checks; validation has already happened in bind.
    this.rootView = rootView;
    this.chart = chart;
    this.titleBar = titleBar;
    this.tvMedicineAuth1 = tvMedicineAuth1;
    this.tvMedicineAuth2 = tvMedicineAuth2;
    this.tvMedicineAuth3 = tvMedicineAuth3;
    this.tvMedicineAuth4 = tvMedicineAuth4;
    this.tvMedicineAuth5 = tvMedicineAuth5;
    this.tvNewCustomer1 = tvNewCustomer1;
    this.tvNewCustomer2 = tvNewCustomer2;
    this.tvNewCustomer3 = tvNewCustomer3;
    this.tvNewCustomer4 = tvNewCustomer4;
    this.tvNewCustomer5 = tvNewCustomer5;
    this.tvOrderCount1 = tvOrderCount1;
    this.tvOrderCount2 = tvOrderCount2;
    this.tvOrderCount3 = tvOrderCount3;
    this.tvOrderCount4 = tvOrderCount4;
    this.tvOrderCount5 = tvOrderCount5;
    this.tvOrderMoney1 = tvOrderMoney1;
    this.tvOrderMoney2 = tvOrderMoney2;
    this.tvOrderMoney3 = tvOrderMoney3;
    this.tvOrderMoney4 = tvOrderMoney4;
    this.tvOrderMoney5 = tvOrderMoney5;
    this.tvTodayWaitPayOrder = tvTodayWaitPayOrder;
    this.tvVipAuth1 = tvVipAuth1;
    this.tvVipAuth2 = tvVipAuth2;
    this.tvVipAuth3 = tvVipAuth3;
    this.tvVipAuth4 = tvVipAuth4;
    this.tvVipAuth5 = tvVipAuth5;
  }

  /**
   * Returns the same root instance on every call, which is the view an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; equivalent to inflate(inflater, null,
   * false).
   */
  @NonNull
  public static ActivityMyGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityMyGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the parent only supplies layout params; attaching is
    // done separately below, and bind then receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 28 lookups in the worst case, one per required view, before anything is constructed.
   */
  @NonNull
  public static ActivityMyGradesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.chart;
      // The generic lookup casts to the variable's type, so an id bound to a view that is not a
      // LineChart throws ClassCastException here instead of breaking out.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The numbered groups are checked in the same order as the fields: medicine auth, new
      // customer, order count, order money, then the single waiting view and vip auth.
      id = R.id.tv_medicine_auth_1;
      TextView tvMedicineAuth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineAuth1 == null) {
        break missingId;
      }

      id = R.id.tv_medicine_auth_2;
      TextView tvMedicineAuth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineAuth2 == null) {
        break missingId;
      }

      id = R.id.tv_medicine_auth_3;
      TextView tvMedicineAuth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineAuth3 == null) {
        break missingId;
      }

      id = R.id.tv_medicine_auth_4;
      TextView tvMedicineAuth4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineAuth4 == null) {
        break missingId;
      }

      id = R.id.tv_medicine_auth_5;
      TextView tvMedicineAuth5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineAuth5 == null) {
        break missingId;
      }

      // For example, if tv_new_customer_2 is absent, the break happens with id still set to
      // R.id.tv_new_customer_2, and none of the later lookups run.
      id = R.id.tv_new_customer_1;
      TextView tvNewCustomer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCustomer1 == null) {
        break missingId;
      }

      id = R.id.tv_new_customer_2;
      TextView tvNewCustomer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCustomer2 == null) {
        break missingId;
      }

      id = R.id.tv_new_customer_3;
      TextView tvNewCustomer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCustomer3 == null) {
        break missingId;
      }

      id = R.id.tv_new_customer_4;
      TextView tvNewCustomer4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCustomer4 == null) {
        break missingId;
      }

      id = R.id.tv_new_customer_5;
      TextView tvNewCustomer5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCustomer5 == null) {
        break missingId;
      }

      // Only the first absent view is reported. If both tv_order_count_3 and tv_vip_auth_1 were
      // missing, the exception would name tv_order_count_3 alone, and after that is restored a
      // second bind would name tv_vip_auth_1.
      id = R.id.tv_order_count_1;
      TextView tvOrderCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount1 == null) {
        break missingId;
      }

      id = R.id.tv_order_count_2;
      TextView tvOrderCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount2 == null) {
        break missingId;
      }

      id = R.id.tv_order_count_3;
      TextView tvOrderCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount3 == null) {
        break missingId;
      }

      id = R.id.tv_order_count_4;
      TextView tvOrderCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount4 == null) {
        break missingId;
      }

      id = R.id.tv_order_count_5;
      TextView tvOrderCount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount5 == null) {
        break missingId;
      }

      // Same pattern continues for the order-money group; each step overwrites id before its
      // lookup, so id always names the view that was just checked.
      id = R.id.tv_order_money_1;
      TextView tvOrderMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_order_money_2;
      TextView tvOrderMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_order_money_3;
      TextView tvOrderMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney3 == null) {
        break missingId;
      }

      id = R.id.tv_order_money_4;
      TextView tvOrderMoney4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney4 == null) {
        break missingId;
      }

      id = R.id.tv_order_money_5;
      TextView tvOrderMoney5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney5 == null) {
        break missingId;
      }

      // Sits between the order-money and vip-auth groups in the lookup order, matching its
      // position in both the field list and the constructor.
      id = R.id.tv_today_wait_pay_order;
      TextView tvTodayWaitPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWaitPayOrder == null) {
        break missingId;
      }

      // Last group; tv_vip_auth_5 is the final lookup, so its absence is reported only after all
      // 27 earlier views were found.
      id = R.id.tv_vip_auth_1;
      TextView tvVipAuth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAuth1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_auth_2;
      TextView tvVipAuth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAuth2 == null) {
        break missingId;
      }

      id = R.id.tv_vip_auth_3;
      TextView tvVipAuth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAuth3 == null) {
        break missingId;
      }

      id = R.id.tv_vip_auth_4;
      TextView tvVipAuth4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAuth4 == null) {
        break missingId;
      }

      id = R.id.tv_vip_auth_5;
      TextView tvVipAuth5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAuth5 == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor parameters; with identical
      // TextView types, only this order keeps each field bound to the matching id.
      return new ActivityMyGradesBinding((ConstraintLayout) rootView, chart, titleBar,
          tvMedicineAuth1, tvMedicineAuth2, tvMedicineAuth3, tvMedicineAuth4, tvMedicineAuth5,
          tvNewCustomer1, tvNewCustomer2, tvNewCustomer3, tvNewCustomer4, tvNewCustomer5,
          tvOrderCount1, tvOrderCount2, tvOrderCount3, tvOrderCount4, tvOrderCount5, tvOrderMoney1,
          tvOrderMoney2, tvOrderMoney3, tvOrderMoney4, tvOrderMoney5, tvTodayWaitPayOrder,
          tvVipAuth1, tvVipAuth2, tvVipAuth3, tvVipAuth4, tvVipAuth5);
    }
    // id keeps the value from the failed step, so the resource name here is exactly the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
