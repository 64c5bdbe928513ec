/*
 * Gives typed access to the views of the fragment_questionnaire_other layout: a reason text field,
 * six ShapeRadioButtons, two RadioGroups, a NestedScrollView and a save ShapeTextView under a
 * ConstraintLayout root. inflate builds the tree from the layout and passes it to bind, or bind is
 * called directly on an existing tree. bind resolves all eleven children by id, in field order,
 * and constructs the binding only if none is missing. The binding only holds references, so the
 * checked state of the buttons is read from the views themselves.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class FragmentQuestionnaireOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etReason;

  @NonNull
  public final ShapeRadioButton radio1;

  @NonNull
  public final ShapeRadioButton radio2;

  @NonNull
  public final ShapeRadioButton radio3;

  @NonNull
  public final ShapeRadioButton radio4;

  @NonNull
  public final ShapeRadioButton radioCreditNo;

  @NonNull
  public final ShapeRadioButton radioCreditYes;

  @NonNull
  public final RadioGroup radioGroupBillDeadline;

  @NonNull
  public final RadioGroup radioGroupCredit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private FragmentQuestionnaireOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etReason, @NonNull ShapeRadioButton radio1,
      @NonNull ShapeRadioButton radio2, @NonNull ShapeRadioButton radio3,
      @NonNull ShapeRadioButton radio4, @NonNull ShapeRadioButton radioCreditNo,
      @NonNull ShapeRadioButton radioCreditYes, @NonNull RadioGroup radioGroupBillDeadline,
      @NonNull RadioGroup radioGroupCredit, @NonNull NestedScrollView scrollView,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioCreditNo = radioCreditNo;
    this.radioCreditYes = radioCreditYes;
    this.radioGroupBillDeadline = radioGroupBillDeadline;
    this.radioGroupCredit = radioGroupCredit;
    this.scrollView = scrollView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params, because attaching is always deferred. A
    // true attachToParent with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.fragment_questionnaire_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id in the inflated layout surfaces from bind as a NullPointerException
    // naming that id.
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireOtherBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view; id holds its resource id.
    int id;
    missingId: {
      // Eleven lookups run in field order, and the first failure ends the search, so a layout
      // missing both et_reason and tv_save reports only et_reason.
      id = R.id.et_reason;
      ShapeEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // Each numbered button is looked up by its own id, separately from the groups, so each one
      // must carry an id in the layout wherever it sits.
      id = R.id.radio_1;
      ShapeRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      ShapeRadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      ShapeRadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      ShapeRadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio_credit_no;
      ShapeRadioButton radioCreditNo = ViewBindings.findChildViewById(rootView, id);
      if (radioCreditNo == null) {
        break missingId;
      }

      id = R.id.radio_credit_yes;
      ShapeRadioButton radioCreditYes = ViewBindings.findChildViewById(rootView, id);
      if (radioCreditYes == null) {
        break missingId;
      }

      // The groups are resolved after all six buttons, so a missing button is reported before a
      // missing group.
      id = R.id.radio_group_bill_deadline;
      RadioGroup radioGroupBillDeadline = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBillDeadline == null) {
        break missingId;
      }

      id = R.id.radio_group_credit;
      RadioGroup radioGroupCredit = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCredit == null) {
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

      // The layout's root must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all eleven lookups have passed.
      return new FragmentQuestionnaireOtherBinding((ConstraintLayout) rootView, etReason, radio1,
          radio2, radio3, radio4, radioCreditNo, radioCreditYes, radioGroupBillDeadline,
          radioGroupCredit, scrollView, tvSave);
    }
    // getResourceName yields the full resource name. For example, a missing radio_credit_yes gives
    // a message ending in "id/radio_credit_yes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
