/*
 * Holds typed references to the views in the questionnaire business-information layout, including
 * sixteen numbered item fields, two member fields, two collapsible sections and an image list.
 * inflate builds the layout and forwards its root to bind, or bind can be used on a root inflated
 * elsewhere. bind looks up each child in a fixed order and builds the instance only if all
 * thirty-one are present, otherwise it throws naming the first missing ID. Every reference is
 * final and set once in the private constructor.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * Only bind creates instances, since the constructor is private, so every public field is non-null
 * once an instance exists.
 */
public final class FragmentQuestionnaireBusinessInformationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is typed as ConstraintLayout because bind casts its
   * argument to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBusinessItem;

  @NonNull
  public final ShapeConstraintLayout clMember;

  @NonNull
  public final EditText etArea;

  /**
   * The numbered item fields are declared in string order, so etItem10 to etItem16 sit between
   * etItem1 and etItem2, and bind and the constructor follow the same order; code that walks items
   * by number must map each name explicitly rather than rely on declaration position.
   */
  @NonNull
  public final EditText etItem1;

  @NonNull
  public final EditText etItem10;

  @NonNull
  public final EditText etItem11;

  @NonNull
  public final EditText etItem12;

  @NonNull
  public final EditText etItem13;

  @NonNull
  public final EditText etItem14;

  @NonNull
  public final EditText etItem15;

  @NonNull
  public final EditText etItem16;

  @NonNull
  public final EditText etItem2;

  @NonNull
  public final EditText etItem3;

  @NonNull
  public final EditText etItem4;

  @NonNull
  public final EditText etItem5;

  @NonNull
  public final EditText etItem6;

  @NonNull
  public final EditText etItem7;

  @NonNull
  public final EditText etItem8;

  @NonNull
  public final EditText etItem9;

  /**
   * The two member edit texts use IDs et_member_1 and et_member_2 and are required like every
   * other field.
   */
  @NonNull
  public final EditText etMember1;

  @NonNull
  public final EditText etMember2;

  @NonNull
  public final EditText etToothChairAmount;

  /**
   * The two arrow ImageViews and the two LinearLayouts below are only looked up here; this binding
   * attaches no click handling or expand and collapse behaviour to them, so any such toggling
   * lives in the calling code.
   */
  @NonNull
  public final ImageView ivArrowBusinessItem;

  @NonNull
  public final ImageView ivArrowMember;

  @NonNull
  public final LinearLayout llBusinessItem;

  @NonNull
  public final LinearLayout llMember;

  /**
   * radioNo and radioYes are separate lookups with no grouping done here, so whether they exclude
   * each other depends on the layout or the caller.
   */
  @NonNull
  public final ShapeRadioButton radioNo;

  @NonNull
  public final ShapeRadioButton radioYes;

  /**
   * Bound as a plain RecyclerView with no adapter or layout manager set, so the caller must supply
   * both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * Uses the camel-case ID R.id.scrollView, the same ID name as in the base-information binding.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Runs of same-typed parameters, such as twenty EditTexts in a row, mean a swapped argument in
   * bind would compile and quietly mis-wire a field; keep this order matching the call in bind.
   */
  private FragmentQuestionnaireBusinessInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clBusinessItem, @NonNull ShapeConstraintLayout clMember,
      @NonNull EditText etArea, @NonNull EditText etItem1, @NonNull EditText etItem10,
      @NonNull EditText etItem11, @NonNull EditText etItem12, @NonNull EditText etItem13,
      @NonNull EditText etItem14, @NonNull EditText etItem15, @NonNull EditText etItem16,
      @NonNull EditText etItem2, @NonNull EditText etItem3, @NonNull EditText etItem4,
      @NonNull EditText etItem5, @NonNull EditText etItem6, @NonNull EditText etItem7,
      @NonNull EditText etItem8, @NonNull EditText etItem9, @NonNull EditText etMember1,
      @NonNull EditText etMember2, @NonNull EditText etToothChairAmount,
      @NonNull ImageView ivArrowBusinessItem, @NonNull ImageView ivArrowMember,
      @NonNull LinearLayout llBusinessItem, @NonNull LinearLayout llMember,
      @NonNull ShapeRadioButton radioNo, @NonNull ShapeRadioButton radioYes,
      @NonNull RecyclerView rvImage, @NonNull NestedScrollView scrollView,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.clBusinessItem = clBusinessItem;
    this.clMember = clMember;
    this.etArea = etArea;
    this.etItem1 = etItem1;
    this.etItem10 = etItem10;
    this.etItem11 = etItem11;
    this.etItem12 = etItem12;
    this.etItem13 = etItem13;
    this.etItem14 = etItem14;
    this.etItem15 = etItem15;
    this.etItem16 = etItem16;
    this.etItem2 = etItem2;
    this.etItem3 = etItem3;
    this.etItem4 = etItem4;
    this.etItem5 = etItem5;
    this.etItem6 = etItem6;
    this.etItem7 = etItem7;
    this.etItem8 = etItem8;
    this.etItem9 = etItem9;
    this.etMember1 = etMember1;
    this.etMember2 = etMember2;
    this.etToothChairAmount = etToothChairAmount;
    this.ivArrowBusinessItem = ivArrowBusinessItem;
    this.ivArrowMember = ivArrowMember;
    this.llBusinessItem = llBusinessItem;
    this.llMember = llMember;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.rvImage = rvImage;
    this.scrollView = scrollView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireBusinessInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams at
    // inflate time.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams for the root even when not attaching; attachToParent true
   * with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentQuestionnaireBusinessInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding by hand, keeps the returned view as the layout's
    // own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_questionnaire_business_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view error is thrown after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with a ClassCastException only after all lookups
   * succeed.
   */
  @NonNull
  public static FragmentQuestionnaireBusinessInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID kept in `id` for the error message.
    int id;
    missingId: {
      id = R.id.cl_business_item;
      // findChildViewById searches the children's subtrees and yields null rather than throwing
      // when an ID is absent, so each null check below decides between going on and reporting.
      ShapeConstraintLayout clBusinessItem = ViewBindings.findChildViewById(rootView, id);
      if (clBusinessItem == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ShapeConstraintLayout clMember = ViewBindings.findChildViewById(rootView, id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      // Lookup order mirrors the field order, so item 1 is checked, then 10 through 16, then 2
      // through 9; if items 3 and 12 are both missing, the error names et_item_12, the one looked
      // up first.
      id = R.id.et_item_1;
      EditText etItem1 = ViewBindings.findChildViewById(rootView, id);
      if (etItem1 == null) {
        break missingId;
      }

      id = R.id.et_item_10;
      EditText etItem10 = ViewBindings.findChildViewById(rootView, id);
      if (etItem10 == null) {
        break missingId;
      }

      id = R.id.et_item_11;
      EditText etItem11 = ViewBindings.findChildViewById(rootView, id);
      if (etItem11 == null) {
        break missingId;
      }

      id = R.id.et_item_12;
      EditText etItem12 = ViewBindings.findChildViewById(rootView, id);
      if (etItem12 == null) {
        break missingId;
      }

      id = R.id.et_item_13;
      EditText etItem13 = ViewBindings.findChildViewById(rootView, id);
      if (etItem13 == null) {
        break missingId;
      }

      id = R.id.et_item_14;
      EditText etItem14 = ViewBindings.findChildViewById(rootView, id);
      if (etItem14 == null) {
        break missingId;
      }

      id = R.id.et_item_15;
      EditText etItem15 = ViewBindings.findChildViewById(rootView, id);
      if (etItem15 == null) {
        break missingId;
      }

      id = R.id.et_item_16;
      EditText etItem16 = ViewBindings.findChildViewById(rootView, id);
      if (etItem16 == null) {
        break missingId;
      }

      id = R.id.et_item_2;
      EditText etItem2 = ViewBindings.findChildViewById(rootView, id);
      if (etItem2 == null) {
        break missingId;
      }

      id = R.id.et_item_3;
      EditText etItem3 = ViewBindings.findChildViewById(rootView, id);
      if (etItem3 == null) {
        break missingId;
      }

      id = R.id.et_item_4;
      EditText etItem4 = ViewBindings.findChildViewById(rootView, id);
      if (etItem4 == null) {
        break missingId;
      }

      id = R.id.et_item_5;
      EditText etItem5 = ViewBindings.findChildViewById(rootView, id);
      if (etItem5 == null) {
        break missingId;
      }

      id = R.id.et_item_6;
      EditText etItem6 = ViewBindings.findChildViewById(rootView, id);
      if (etItem6 == null) {
        break missingId;
      }

      id = R.id.et_item_7;
      EditText etItem7 = ViewBindings.findChildViewById(rootView, id);
      if (etItem7 == null) {
        break missingId;
      }

      id = R.id.et_item_8;
      EditText etItem8 = ViewBindings.findChildViewById(rootView, id);
      if (etItem8 == null) {
        break missingId;
      }

      id = R.id.et_item_9;
      EditText etItem9 = ViewBindings.findChildViewById(rootView, id);
      if (etItem9 == null) {
        break missingId;
      }

      id = R.id.et_member_1;
      EditText etMember1 = ViewBindings.findChildViewById(rootView, id);
      if (etMember1 == null) {
        break missingId;
      }

      id = R.id.et_member_2;
      EditText etMember2 = ViewBindings.findChildViewById(rootView, id);
      if (etMember2 == null) {
        break missingId;
      }

      id = R.id.et_tooth_chair_amount;
      EditText etToothChairAmount = ViewBindings.findChildViewById(rootView, id);
      if (etToothChairAmount == null) {
        break missingId;
      }

      id = R.id.iv_arrow_business_item;
      ImageView ivArrowBusinessItem = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBusinessItem == null) {
        break missingId;
      }

      id = R.id.iv_arrow_member;
      ImageView ivArrowMember = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMember == null) {
        break missingId;
      }

      id = R.id.ll_business_item;
      LinearLayout llBusinessItem = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessItem == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.radio_no;
      ShapeRadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      ShapeRadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      // The image list is required like the other views, even though nothing here fills it.
      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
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

      // Only reached when every lookup above found its view.
      return new FragmentQuestionnaireBusinessInformationBinding((ConstraintLayout) rootView,
          clBusinessItem, clMember, etArea, etItem1, etItem10, etItem11, etItem12, etItem13,
          etItem14, etItem15, etItem16, etItem2, etItem3, etItem4, etItem5, etItem6, etItem7,
          etItem8, etItem9, etMember1, etMember2, etToothChairAmount, ivArrowBusinessItem,
          ivArrowMember, llBusinessItem, llMember, radioNo, radioYes, rvImage, scrollView, tvSave);
    }
    // Converts the ID of the first missing view into its qualified resource name for the message;
    // any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
