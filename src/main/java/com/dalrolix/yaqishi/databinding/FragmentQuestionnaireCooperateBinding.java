/*
 * Gives typed access to the views of the fragment_questionnaire_cooperate layout: six EditText
 * fields, a NestedScrollView and a save ShapeTextView under a ConstraintLayout root. Callers
 * either call inflate, which builds the view tree from the layout resource and hands it to bind,
 * or call bind on a tree that already exists. bind looks up all eight children by id and creates
 * the binding only when every one is found, so a returned instance never holds a null view.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class FragmentQuestionnaireCooperateBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCooperate;

  @NonNull
  public final EditText etCurrentYearMoney;

  @NonNull
  public final EditText etLastYearMoney;

  @NonNull
  public final EditText etOverdueCount;

  @NonNull
  public final EditText etOverdueDay;

  @NonNull
  public final EditText etOverdueMoney;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView tvSave;

  private FragmentQuestionnaireCooperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCooperate, @NonNull EditText etCurrentYearMoney,
      @NonNull EditText etLastYearMoney, @NonNull EditText etOverdueCount,
      @NonNull EditText etOverdueDay, @NonNull EditText etOverdueMoney,
      @NonNull NestedScrollView scrollView, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.etCooperate = etCooperate;
    this.etCurrentYearMoney = etCurrentYearMoney;
    this.etLastYearMoney = etLastYearMoney;
    this.etOverdueCount = etOverdueCount;
    this.etOverdueDay = etOverdueDay;
    this.etOverdueMoney = etOverdueMoney;
    this.scrollView = scrollView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentQuestionnaireCooperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireCooperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root and attaching is done by hand below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_questionnaire_cooperate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required id fails with the
    // same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireCooperateBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view; id holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order among rootView's descendants. Only the first missing view is
      // reported, and later ones are not checked.
      id = R.id.et_cooperate;
      EditText etCooperate = ViewBindings.findChildViewById(rootView, id);
      if (etCooperate == null) {
        break missingId;
      }

      id = R.id.et_current_year_money;
      EditText etCurrentYearMoney = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentYearMoney == null) {
        break missingId;
      }

      id = R.id.et_last_year_money;
      EditText etLastYearMoney = ViewBindings.findChildViewById(rootView, id);
      if (etLastYearMoney == null) {
        break missingId;
      }

      id = R.id.et_overdue_count;
      EditText etOverdueCount = ViewBindings.findChildViewById(rootView, id);
      if (etOverdueCount == null) {
        break missingId;
      }

      id = R.id.et_overdue_day;
      EditText etOverdueDay = ViewBindings.findChildViewById(rootView, id);
      if (etOverdueDay == null) {
        break missingId;
      }

      id = R.id.et_overdue_money;
      EditText etOverdueMoney = ViewBindings.findChildViewById(rootView, id);
      if (etOverdueMoney == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentQuestionnaireCooperateBinding((ConstraintLayout) rootView, etCooperate,
          etCurrentYearMoney, etLastYearMoney, etOverdueCount, etOverdueDay, etOverdueMoney,
          scrollView, tvSave);
    }
    // Turns the numeric id into its resource name. For example, a missing et_overdue_day gives a
    // message ending in "id/et_overdue_day".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
