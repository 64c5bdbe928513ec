/*
 * Binds the activity_select_map_address layout, whose ConstraintLayout root contains ten looked-up
 * views. They are a ShapeConstraintLayout, an EditText, two ImageViews, a ShapeLinearLayout, a
 * MapView, two TextViews and two ShapeTextViews. The two inflate overloads build the hierarchy and
 * pass it to bind, the single place where fields are resolved. bind looks up the ten ids in
 * sequence and throws at the first miss, so callers get either a complete holder or an exception.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivitySelectMapAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ShapeLinearLayout llPoiInfo;

  /**
   * Only the reference is stored; nothing in this class calls any method on the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final ShapeTextView tvSearch;

  @NonNull
  public final ShapeTextView tvYes;

  private ActivitySelectMapAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clSearch, @NonNull EditText etSearchKey,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ShapeLinearLayout llPoiInfo,
      @NonNull MapView mapView, @NonNull TextView tvAddress, @NonNull TextView tvCityName,
      @NonNull ShapeTextView tvSearch, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearchKey = etSearchKey;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llPoiInfo = llPoiInfo;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvCityName = tvCityName;
    this.tvSearch = tvSearch;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, not parent. Attaching is
    // done just after, and a true flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMapAddressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step sets id before searching so that, on a miss, the throw below reports the right
    // view. Order only decides which of several missing ids is named; for example, cl_search would
    // be named ahead of map_view.
    missingId: {
      id = R.id.cl_search;
      ShapeConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_poi_info;
      ShapeLinearLayout llPoiInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPoiInfo == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached after all ten views were found; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new ActivitySelectMapAddressBinding((ConstraintLayout) rootView, clSearch, etSearchKey,
          ivBack, ivClear, llPoiInfo, mapView, tvAddress, tvCityName, tvSearch, tvYes);
    }
    // getResourceName turns the number back into a package:id/entry string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
