/*
 * Holds typed references to every view in the questionnaire base-information layout, so calling
 * code avoids repeated ID lookups. The inflate overloads inflate that layout and pass its root to
 * bind; bind can also be called on a root that was inflated elsewhere. bind resolves each child by
 * ID in a fixed order, then either builds the instance or throws, naming the first view it could
 * not find. Every reference is final and set once in the private constructor, and getRoot hands
 * back the top-level ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * The constructor is private, so instances come only from bind; any existing instance therefore
 * has all twenty-five references resolved and non-null.
 */
public final class FragmentQuestionnaireBaseInformationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as ConstraintLayout because bind casts
   * the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCustomLabels;

  @NonNull
  public final ShapeConstraintLayout clCustomService;

  @NonNull
  public final ShapeConstraintLayout clCustomToothChairCount;

  @NonNull
  public final ShapeConstraintLayout clLabels;

  @NonNull
  public final ShapeConstraintLayout clService;

  @NonNull
  public final ShapeConstraintLayout clToothChairCount;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCustomLabels;

  @NonNull
  public final EditText etCustomService;

  @NonNull
  public final EditText etCustomToothChairCount;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etErpNo;

  @NonNull
  public final EditText etOperator;

  @NonNull
  public final EditText etRegisterMoney;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final FlexboxLayout flexOrganizationType;

  /**
   * The four radio buttons are looked up as separate views; this binding does not group them, so
   * any one-of-four selection rule must come from the layout or the calling code.
   */
  @NonNull
  public final ShapeRadioButton radio1;

  @NonNull
  public final ShapeRadioButton radio2;

  @NonNull
  public final ShapeRadioButton radio3;

  @NonNull
  public final ShapeRadioButton radio4;

  /**
   * Its resource ID is the camel-case R.id.scrollView, unlike the snake_case IDs of the other
   * fields, and the business-information binding uses the same ID name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLabels;

  /**
   * Typed as the shape library's ShapeTextView rather than a plain TextView, so callers get that
   * subclass's API without casting.
   */
  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvToothChairCount;

  /**
   * Many parameters share a type, such as six ShapeConstraintLayouts and nine EditTexts in a row,
   * so swapping two arguments in bind would still compile and silently wire a field to the wrong
   * view; keep this order in step with the call in bind.
   */
  private FragmentQuestionnaireBaseInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clCustomLabels,
      @NonNull ShapeConstraintLayout clCustomService,
      @NonNull ShapeConstraintLayout clCustomToothChairCount,
      @NonNull ShapeConstraintLayout clLabels, @NonNull ShapeConstraintLayout clService,
      @NonNull ShapeConstraintLayout clToothChairCount, @NonNull EditText etAddress,
      @NonNull EditText etCustomLabels, @NonNull EditText etCustomService,
      @NonNull EditText etCustomToothChairCount, @NonNull EditText etCustomerName,
      @NonNull EditText etErpNo, @NonNull EditText etOperator, @NonNull EditText etRegisterMoney,
      @NonNull EditText etYear, @NonNull FlexboxLayout flexOrganizationType,
      @NonNull ShapeRadioButton radio1, @NonNull ShapeRadioButton radio2,
      @NonNull ShapeRadioButton radio3, @NonNull ShapeRadioButton radio4,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvLabels,
      @NonNull ShapeTextView tvSave, @NonNull TextView tvService,
      @NonNull TextView tvToothChairCount) {
    this.rootView = rootView;
    this.clCustomLabels = clCustomLabels;
    this.clCustomService = clCustomService;
    this.clCustomToothChairCount = clCustomToothChairCount;
    this.clLabels = clLabels;
    this.clService = clService;
    this.clToothChairCount = clToothChairCount;
    this.etAddress = etAddress;
    this.etCustomLabels = etCustomLabels;
    this.etCustomService = etCustomService;
    this.etCustomToothChairCount = etCustomToothChairCount;
    this.etCustomerName = etCustomerName;
    this.etErpNo = etErpNo;
    this.etOperator = etOperator;
    this.etRegisterMoney = etRegisterMoney;
    this.etYear = etYear;
    this.flexOrganizationType = flexOrganizationType;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.scrollView = scrollView;
    this.tvLabels = tvLabels;
    this.tvSave = tvSave;
    this.tvService = tvService;
    this.tvToothChairCount = tvToothChairCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireBaseInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams for the root, so layout_*
    // attributes on the layout's top element are not applied until some later addView supplies a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater apply the root's layout_* attributes even when attachToParent is
   * false; attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentQuestionnaireBaseInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned view as the inflated layout itself,
    // since inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_questionnaire_base_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but the cast is only reached after all twenty-five
   * lookups succeed, so a wrong root type surfaces as a ClassCastException, not as a missing-view
   * error.
   */
  @NonNull
  public static FragmentQuestionnaireBaseInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID kept in `id` for the error message.
    int id;
    missingId: {
      id = R.id.cl_custom_labels;
      // findChildViewById searches each child's subtree and returns null on a miss rather than
      // throwing, which is what lets the null checks below route to the error path.
      ShapeConstraintLayout clCustomLabels = ViewBindings.findChildViewById(rootView, id);
      if (clCustomLabels == null) {
        break missingId;
      }

      id = R.id.cl_custom_service;
      ShapeConstraintLayout clCustomService = ViewBindings.findChildViewById(rootView, id);
      if (clCustomService == null) {
        break missingId;
      }

      id = R.id.cl_custom_tooth_chair_count;
      ShapeConstraintLayout clCustomToothChairCount = ViewBindings.findChildViewById(rootView, id);
      if (clCustomToothChairCount == null) {
        break missingId;
      }

      id = R.id.cl_labels;
      ShapeConstraintLayout clLabels = ViewBindings.findChildViewById(rootView, id);
      if (clLabels == null) {
        break missingId;
      }

      id = R.id.cl_service;
      ShapeConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.cl_tooth_chair_count;
      ShapeConstraintLayout clToothChairCount = ViewBindings.findChildViewById(rootView, id);
      if (clToothChairCount == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_custom_labels;
      EditText etCustomLabels = ViewBindings.findChildViewById(rootView, id);
      if (etCustomLabels == null) {
        break missingId;
      }

      id = R.id.et_custom_service;
      EditText etCustomService = ViewBindings.findChildViewById(rootView, id);
      if (etCustomService == null) {
        break missingId;
      }

      id = R.id.et_custom_tooth_chair_count;
      EditText etCustomToothChairCount = ViewBindings.findChildViewById(rootView, id);
      if (etCustomToothChairCount == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_erp_no;
      EditText etErpNo = ViewBindings.findChildViewById(rootView, id);
      if (etErpNo == null) {
        break missingId;
      }

      id = R.id.et_operator;
      EditText etOperator = ViewBindings.findChildViewById(rootView, id);
      if (etOperator == null) {
        break missingId;
      }

      id = R.id.et_register_money;
      EditText etRegisterMoney = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterMoney == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.flex_organization_type;
      FlexboxLayout flexOrganizationType = ViewBindings.findChildViewById(rootView, id);
      if (flexOrganizationType == null) {
        break missingId;
      }

      // The four radio lookups use IDs radio_1 to radio_4, each required; dropping any one from
      // the layout makes bind throw.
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_labels;
      TextView tvLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvLabels == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_tooth_chair_count;
      TextView tvToothChairCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToothChairCount == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      return new FragmentQuestionnaireBaseInformationBinding((ConstraintLayout) rootView,
          clCustomLabels, clCustomService, clCustomToothChairCount, clLabels, clService,
          clToothChairCount, etAddress, etCustomLabels, etCustomService, etCustomToothChairCount,
          etCustomerName, etErpNo, etOperator, etRegisterMoney, etYear, flexOrganizationType,
          radio1, radio2, radio3, radio4, scrollView, tvLabels, tvSave, tvService,
          tvToothChairCount);
    }
    // getResourceName turns the numeric ID into a qualified name such as "<package>:id/et_year";
    // only the first absent view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers guarding against a layout mismatch must catch NullPointerException; the message ends
    // with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
