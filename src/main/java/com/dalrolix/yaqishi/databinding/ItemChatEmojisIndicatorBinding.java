/*
 * Wraps the item_chat_emojis_indicator layout, whose root is itself a ShapeTextView. inflate
 * builds that single view and passes it to bind. bind has no child lookups and exposes the root a
 * second time as tvIndicator.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemChatEmojisIndicatorBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * The same object as rootView, because the layout's only view is its root.
   */
  @NonNull
  public final ShapeTextView tvIndicator;

  private ItemChatEmojisIndicatorBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvIndicator) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmojisIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmojisIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is manual and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_emojis_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmojisIndicatorBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null argument is the only case
    // reported by NullPointerException, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ShapeTextView tvIndicator = (ShapeTextView) rootView;
    ShapeTextView tvIndicator1 = tvIndicator;
    // Both constructor arguments are the same cast root.
    return new ItemChatEmojisIndicatorBinding((ShapeTextView) rootView, tvIndicator1);
  }
}
