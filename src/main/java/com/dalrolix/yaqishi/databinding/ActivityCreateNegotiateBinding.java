/*
 * Holds typed references to the negotiation screen: header and product containers, a price input,
 * title bar, two labels and a confirm button. inflate builds the layout and passes its root to
 * bind. bind looks up each view by ID, in alphabetical order of the ID names, and either returns a
 * complete binding or throws, naming the first ID it could not find.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityCreateNegotiateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ShapeConstraintLayout clProduct;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, so bind is the only way in, and it passes only non-null views.
   */
  private ActivityCreateNegotiateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ShapeConstraintLayout clProduct,
      @NonNull EditText etPrice, @NonNull TitleBar titleBar, @NonNull TextView tvMinPrice,
      @NonNull TextView tvProductName, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clProduct = clProduct;
    this.etPrice = etPrice;
    this.titleBar = titleBar;
    this.tvMinPrice = tvMinPrice;
    this.tvProductName = tvProductName;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNegotiateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNegotiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters here; returning the layout's own root
    // matters because bind casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_create_negotiate, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNegotiateBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path can report which view was missing.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ShapeConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_min_price;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityCreateNegotiateBinding((ConstraintLayout) rootView, clHeader, clProduct,
          etPrice, titleBar, tvMinPrice, tvProductName, tvYes);
    }
    // Reached only after a break; for example, a missing tv_min_price leaves id at
    // R.id.tv_min_price, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
