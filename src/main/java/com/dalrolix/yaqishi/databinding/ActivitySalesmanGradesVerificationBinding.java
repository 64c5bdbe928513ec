/*
 * Binds the views of the activity_salesman_grades_verification layout to typed final fields under
 * a ConstraintLayout root. The root holds an EditText, a TitleBar, three TextViews and a
 * ShapeTextView. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up every child by id
 * and either builds the holder or throws. The constructor is private, so a binding can only be
 * obtained through these static methods.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivitySalesmanGradesVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSalesmanName;

  @NonNull
  public final TextView tvSalesmanPhone;

  @NonNull
  public final TextView tvWaitCalcMoney;

  @NonNull
  public final ShapeTextView tvYes;

  private ActivitySalesmanGradesVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMoney, @NonNull TitleBar titleBar, @NonNull TextView tvSalesmanName,
      @NonNull TextView tvSalesmanPhone, @NonNull TextView tvWaitCalcMoney,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.titleBar = titleBar;
    this.tvSalesmanName = tvSalesmanName;
    this.tvSalesmanPhone = tvSalesmanPhone;
    this.tvWaitCalcMoney = tvWaitCalcMoney;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesmanGradesVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // takes no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesmanGradesVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated layout rather than parent, and that
    // layout is what bind needs; attaching is done by hand just below, so attachToParent true with
    // a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_salesman_grades_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesmanGradesVerificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss; if both tv_salesman_name and tv_yes
    // were absent, only tv_salesman_name would be reported.
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_salesman_name;
      TextView tvSalesmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanName == null) {
        break missingId;
      }

      id = R.id.tv_salesman_phone;
      TextView tvSalesmanPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanPhone == null) {
        break missingId;
      }

      id = R.id.tv_wait_calc_money;
      TextView tvWaitCalcMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCalcMoney == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivitySalesmanGradesVerificationBinding((ConstraintLayout) rootView, etMoney,
          titleBar, tvSalesmanName, tvSalesmanPhone, tvWaitCalcMoney, tvYes);
    }
    // getResourceName yields the full package:id/entry name, so the message names the exact id
    // that failed, for example one ending in id/et_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
