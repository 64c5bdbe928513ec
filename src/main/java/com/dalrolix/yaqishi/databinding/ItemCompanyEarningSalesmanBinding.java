/*
 * Binds the item_company_earning_salesman row, whose root is a ShapeConstraintLayout. bind uses
 * that root twice, as the private rootView and as the public clRoot. It then finds a salesman name
 * label, two ShapeTextView labels for verification and its record, and two TextView labels for the
 * wait-calc order money and its caption. inflate loads the layout and delegates to bind,
 * optionally adding the root to a parent.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemCompanyEarningSalesmanBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * This is the same object that getRoot() returns, because it comes from casting the root, not
   * from a child lookup.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final TextView tvSalesmanName;

  @NonNull
  public final ShapeTextView tvVerification;

  @NonNull
  public final ShapeTextView tvVerificationRecord;

  @NonNull
  public final TextView tvWaitCalcOrderMoney;

  @NonNull
  public final TextView tvWaitCalcOrderMoneyText;

  /**
   * Private, so only bind builds instances, and it does so after all five child lookups succeed.
   */
  private ItemCompanyEarningSalesmanBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull TextView tvSalesmanName,
      @NonNull ShapeTextView tvVerification, @NonNull ShapeTextView tvVerificationRecord,
      @NonNull TextView tvWaitCalcOrderMoney, @NonNull TextView tvWaitCalcOrderMoneyText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvSalesmanName = tvSalesmanName;
    this.tvVerification = tvVerification;
    this.tvVerificationRecord = tvVerificationRecord;
    this.tvWaitCalcOrderMoney = tvWaitCalcOrderMoney;
    this.tvWaitCalcOrderMoneyText = tvWaitCalcOrderMoneyText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyEarningSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyEarningSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root, which bind casts to
    // ShapeConstraintLayout.
    View root = inflater.inflate(R.layout.item_company_earning_salesman, parent, false);
    // With attachToParent true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyEarningSalesmanBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView. A root of another type fails here with ClassCastException, before any child is
      // checked.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      // This is the first id looked up, so a layout that lacks every child reports
      // tv_salesman_name.
      id = R.id.tv_salesman_name;
      TextView tvSalesmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanName == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      ShapeTextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      id = R.id.tv_verification_record;
      ShapeTextView tvVerificationRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationRecord == null) {
        break missingId;
      }

      id = R.id.tv_wait_calc_order_money;
      TextView tvWaitCalcOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCalcOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_wait_calc_order_money_text;
      TextView tvWaitCalcOrderMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCalcOrderMoneyText == null) {
        break missingId;
      }

      // This repeats the cast already done for clRoot, so it cannot fail at this point.
      return new ItemCompanyEarningSalesmanBinding((ShapeConstraintLayout) rootView, clRoot,
          tvSalesmanName, tvVerification, tvVerificationRecord, tvWaitCalcOrderMoney,
          tvWaitCalcOrderMoneyText);
    }
    // Only the first missing id in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
