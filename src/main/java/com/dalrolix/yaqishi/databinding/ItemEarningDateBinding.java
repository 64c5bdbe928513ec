/*
 * Wraps the item_earning_date layout, whose root is a single TextView, in a typed holder. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks the root for null,
 * casts it, and stores it as both rootView and tvDate, so those two fields always point to the
 * same view.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolix.yaqishi.R;

public final class ItemEarningDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDate;

  private ItemEarningDateBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarningDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarningDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately means bind always gets the inflated item
    // rather than the parent. With attachToParent true, a non-null parent is required or addView
    // throws.
    View root = inflater.inflate(R.layout.item_earning_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarningDateBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this layout, so no ID lookup is done; a root that is not a
    // TextView throws ClassCastException.
    TextView tvDate = (TextView) rootView;

    return new ItemEarningDateBinding((TextView) rootView, tvDate);
  }
}
