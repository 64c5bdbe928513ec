/*
 * Binds the layout_common_empty layout, a LinearLayout root with one tips text view, to a typed
 * field. Either inflate overload builds the tree and calls bind. bind looks up the single child
 * and throws with its resource name if it is absent.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrolix.yaqishi.R;

public final class LayoutCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyTips;

  private LayoutCommonEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes wait for the container that adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the empty-state root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    int id = R.id.tv_empty_tips;
    TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
    // The only failure path. The message names tv_empty_tips in full package:id/name form.
    if (tvEmptyTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The LinearLayout cast is reached only after the text view is found.
    return new LayoutCommonEmptyBinding((LinearLayout) rootView, tvEmptyTips);
  }
}
