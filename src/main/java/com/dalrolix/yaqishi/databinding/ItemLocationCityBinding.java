/*
 * Wraps the item_location_city layout in a holder that exposes its ShapeConstraintLayout root,
 * also kept as clRoot, and one ShapeTextView for the city name. inflate creates the tree and
 * passes the root to bind, which casts the root and requires tv_city_name to be present.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemLocationCityBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final ShapeTextView tvCityName;

  private ItemLocationCityBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ShapeTextView tvCityName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so bind receives it directly, then added to the parent only
    // on request. That parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_location_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationCityBinding bind(@NonNull View rootView) {
    // A root of any other type makes this cast throw before the child search.
    ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

    int id;
    // There is only one lookup here, so an absent tv_city_name is the only way to reach the
    // exception below.
    missingId: {
      id = R.id.tv_city_name;
      // A view with this ID that is not a ShapeTextView fails with ClassCastException, since the
      // result is cast to the variable's type.
      ShapeTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      return new ItemLocationCityBinding((ShapeConstraintLayout) rootView, clRoot, tvCityName);
    }
    // The numeric ID is converted to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
