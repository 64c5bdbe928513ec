/*
 * Binds the layout_chat_panel_emojis layout: a LinearLayout root with two RecyclerViews, one named
 * for emojis and one for an indicator. The inflate overloads build the tree and hand its root to
 * bind. bind finds both lists and either returns the binding or throws, naming the first list that
 * is absent. Adapters and layout managers for the lists are not set here.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrolix.yaqishi.R;

public final class LayoutChatPanelEmojisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmojis;

  @NonNull
  public final RecyclerView rvIndicator;

  private LayoutChatPanelEmojisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEmojis, @NonNull RecyclerView rvIndicator) {
    this.rootView = rootView;
    this.rvEmojis = rvEmojis;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatPanelEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatPanelEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of parent. A true
    // attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.layout_chat_panel_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatPanelEmojisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // rv_emojis is checked before rv_indicator, so with both absent the error names rv_emojis.
    missingId: {
      id = R.id.rv_emojis;
      RecyclerView rvEmojis = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojis == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new LayoutChatPanelEmojisBinding((LinearLayout) rootView, rvEmojis, rvIndicator);
    }
    // The message carries the failed id's full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
