/*
 * Gives typed access to the views of the fragment_questionnaire_device layout: an inner
 * ConstraintLayout container, two RecyclerViews, a StateLayout and an add-device ShapeTextView
 * under a ConstraintLayout root. inflate creates the tree from the layout and passes it to bind,
 * which can also be called on an existing tree. The binding is built only after bind has found all
 * five children by id, so its public fields are never null.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class FragmentQuestionnaireDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate view from rootView, even though both are ConstraintLayouts. It is found by its own
   * id, not taken from the root.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvAddDevice;

  private FragmentQuestionnaireDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RecyclerView rvBrand,
      @NonNull RecyclerView rvType, @NonNull StateLayout stateLayout,
      @NonNull ShapeTextView tvAddDevice) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rvBrand = rvBrand;
    this.rvType = rvType;
    this.stateLayout = stateLayout;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only shapes the root's layout params. Attaching
    // happens afterwards, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_questionnaire_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireDeviceBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view; id holds its resource id.
    int id;
    missingId: {
      // Lookups follow the field order. A missing cl_container stops bind before the
      // RecyclerViews, StateLayout or button are searched.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      ShapeTextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException once
      // all five lookups have passed.
      return new FragmentQuestionnaireDeviceBinding((ConstraintLayout) rootView, clContainer, rvBrand,
          rvType, stateLayout, tvAddDevice);
    }
    // For example, if rv_type is the first view not found, the message ends in "id/rv_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
