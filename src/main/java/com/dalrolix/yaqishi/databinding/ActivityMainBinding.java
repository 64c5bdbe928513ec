/*
 * Binds the activity_main layout, which holds a MapView, a search row, a message area, several
 * ShapeLinearLayouts and a LinearLayout under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up thirteen required children in a fixed order and keeps
 * them, with the root, in final public fields. The binding only holds references; nothing here
 * calls the MapView's own methods, so any map setup is left to the code that uses this binding. A
 * missing id ends bind with an exception naming it.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clMessage;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivGetMyLocation;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final ShapeLinearLayout llHelp;

  @NonNull
  public final ShapeLinearLayout llLocation;

  @NonNull
  public final ShapeLinearLayout llMe;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final ShapeTextView tvUnread;

  /**
   * Private; bind is the only caller, and it passes the thirteen children in the same order as
   * these parameters after checking each against null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clMessage, @NonNull ShapeConstraintLayout clSearch,
      @NonNull EditText etSearchKey, @NonNull ImageView ivFilter,
      @NonNull ImageView ivGetMyLocation, @NonNull ImageView ivMessageIcon,
      @NonNull ShapeLinearLayout llHelp, @NonNull ShapeLinearLayout llLocation,
      @NonNull ShapeLinearLayout llMe, @NonNull LinearLayout llMenu, @NonNull MapView mapView,
      @NonNull TextView tvMessageText, @NonNull ShapeTextView tvUnread) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.clSearch = clSearch;
    this.etSearchKey = etSearchKey;
    this.ivFilter = ivFilter;
    this.ivGetMyLocation = ivGetMyLocation;
    this.ivMessageIcon = ivMessageIcon;
    this.llHelp = llHelp;
    this.llLocation = llLocation;
    this.llMe = llMe;
    this.llMenu = llMenu;
    this.mapView = mapView;
    this.tvMessageText = tvMessageText;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than the parent, which bind needs.
    // attachToParent true then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow the field order. Example: if ll_me and tv_unread were both absent, the
      // first eight lookups would succeed and bind would report only ll_me.
      id = R.id.cl_message;
      ShapeConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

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

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_get_my_location;
      ImageView ivGetMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivGetMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.ll_help;
      ShapeLinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_location;
      ShapeLinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_me;
      ShapeLinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      // The MapView is found like any other child; the binding does no more than hold the
      // reference.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_message_text;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      ShapeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, clMessage, clSearch, etSearchKey,
          ivFilter, ivGetMyLocation, ivMessageIcon, llHelp, llLocation, llMe, llMenu, mapView,
          tvMessageText, tvUnread);
    }
    // getResourceName gives package:type/entry, e.g. "com.dalrolix.yaqishi:id/map_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Every field is @NonNull because this throw is the only other way out of bind; callers never
    // see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
