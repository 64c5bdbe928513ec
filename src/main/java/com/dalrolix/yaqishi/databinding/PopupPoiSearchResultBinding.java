/*
 * Wraps the popup_poi_search_result layout and hands its rvResult list and its stateLayout to
 * callers as typed final fields. Instances are made only by bind, which callers reach directly
 * with an existing view or through either inflate overload. bind checks rv_result first and
 * state_layout second and throws on the first one absent.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalrolix.yaqishi.R;

public final class PopupPoiSearchResultBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final StateLayout stateLayout;

  private PopupPoiSearchResultBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvResult, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.rvResult = rvResult;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a popup with no container: the same as passing a null parent and false.
   */
  @NonNull
  public static PopupPoiSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPoiSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_poi_search_result, parent, false);
    // Adding to the parent here, rather than through the inflater, keeps root pointing at the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPoiSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a ShapeLinearLayout.
      return new PopupPoiSearchResultBinding((ShapeLinearLayout) rootView, rvResult, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
