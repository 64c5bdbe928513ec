/*
 * Binds the device-creation form: four row containers, three text inputs, an image list, the
 * scroll container, title bar, three labels and a save button. inflate builds the layout and hands
 * its root to bind. bind can also be called directly with an existing hierarchy. bind resolves
 * each view by ID in alphabetical order of the ID names and stops at the first one it cannot find.
 * That order fixes which ID is reported when several are absent. The constructor is private, so
 * every instance comes from bind with all fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityCreateDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBrand;

  @NonNull
  public final ShapeConstraintLayout clCustomBrand;

  @NonNull
  public final ShapeConstraintLayout clEffectiveDate;

  @NonNull
  public final ShapeConstraintLayout clManufactureDate;

  @NonNull
  public final EditText etCustomBrand;

  @NonNull
  public final EditText etFactoryCode;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvEffectDate;

  @NonNull
  public final TextView tvManufactureDate;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Only stores the references; bind has already checked that none is null.
   */
  private ActivityCreateDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clBrand, @NonNull ShapeConstraintLayout clCustomBrand,
      @NonNull ShapeConstraintLayout clEffectiveDate,
      @NonNull ShapeConstraintLayout clManufactureDate, @NonNull EditText etCustomBrand,
      @NonNull EditText etFactoryCode, @NonNull EditText etModel, @NonNull RecyclerView rvImage,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar, @NonNull TextView tvBrand,
      @NonNull TextView tvEffectDate, @NonNull TextView tvManufactureDate,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.clBrand = clBrand;
    this.clCustomBrand = clCustomBrand;
    this.clEffectiveDate = clEffectiveDate;
    this.clManufactureDate = clManufactureDate;
    this.etCustomBrand = etCustomBrand;
    this.etFactoryCode = etFactoryCode;
    this.etModel = etModel;
    this.rvImage = rvImage;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvBrand = tvBrand;
    this.tvEffectDate = tvEffectDate;
    this.tvManufactureDate = tvManufactureDate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deliberately left out of this call, because attaching here would return the
    // parent instead of the layout root; it is done below only when requested.
    View root = inflater.inflate(R.layout.activity_create_device, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDeviceBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup; the failure path after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.cl_brand;
      ShapeConstraintLayout clBrand = ViewBindings.findChildViewById(rootView, id);
      if (clBrand == null) {
        break missingId;
      }

      id = R.id.cl_custom_brand;
      ShapeConstraintLayout clCustomBrand = ViewBindings.findChildViewById(rootView, id);
      if (clCustomBrand == null) {
        break missingId;
      }

      id = R.id.cl_effective_date;
      ShapeConstraintLayout clEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (clEffectiveDate == null) {
        break missingId;
      }

      id = R.id.cl_manufacture_date;
      ShapeConstraintLayout clManufactureDate = ViewBindings.findChildViewById(rootView, id);
      if (clManufactureDate == null) {
        break missingId;
      }

      id = R.id.et_custom_brand;
      EditText etCustomBrand = ViewBindings.findChildViewById(rootView, id);
      if (etCustomBrand == null) {
        break missingId;
      }

      id = R.id.et_factory_code;
      EditText etFactoryCode = ViewBindings.findChildViewById(rootView, id);
      if (etFactoryCode == null) {
        break missingId;
      }

      id = R.id.et_model;
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.rv_image;
      // Like the other lookups, the view found under this ID is cast to the declared type, so a
      // view of a different class throws ClassCastException rather than leading to the
      // missing-view message.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_effect_date;
      TextView tvEffectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDate == null) {
        break missingId;
      }

      id = R.id.tv_manufacture_date;
      TextView tvManufactureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvManufactureDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root itself is cast, so a hierarchy whose top view is not a ConstraintLayout throws
      // ClassCastException even when all children are present.
      return new ActivityCreateDeviceBinding((ConstraintLayout) rootView, clBrand, clCustomBrand,
          clEffectiveDate, clManufactureDate, etCustomBrand, etFactoryCode, etModel, rvImage,
          scrollView, titleBar, tvBrand, tvEffectDate, tvManufactureDate, tvSave);
    }
    // Only a break reaches this point. id holds the ID whose lookup returned null, so the message
    // names the first missing view in lookup order, such as tv_brand when it and tv_save are both
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
