/*
 * Binds the item_chat_panel_function_cell layout, whose root is a LinearLayout. bind finds a
 * ShapeFrameLayout container, an icon ImageView and a name TextView, and the private constructor
 * stores them together with the root. inflate only loads the layout and defers to bind, adding the
 * root to a parent when asked.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.dalrolix.yaqishi.R;

public final class ItemChatPanelFunctionCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout flFunction;

  @NonNull
  public final ImageView ivFunctionIcon;

  @NonNull
  public final TextView tvFunctionName;

  /**
   * Private; bind is the only path that creates instances.
   */
  private ItemChatPanelFunctionCellBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout flFunction, @NonNull ImageView ivFunctionIcon,
      @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.flFunction = flFunction;
    this.ivFunctionIcon = ivFunctionIcon;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPanelFunctionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPanelFunctionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the cell root rather than parent.
    View root = inflater.inflate(R.layout.item_chat_panel_function_cell, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPanelFunctionCellBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // The views are checked in the order frame, icon, name; with both icon and name absent, the
      // message names iv_function_icon.
      id = R.id.fl_function;
      ShapeFrameLayout flFunction = ViewBindings.findChildViewById(rootView, id);
      if (flFunction == null) {
        break missingId;
      }

      id = R.id.iv_function_icon;
      ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIcon == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws once all three children are
      // found.
      return new ItemChatPanelFunctionCellBinding((LinearLayout) rootView, flFunction,
          ivFunctionIcon, tvFunctionName);
    }
    // The message carries the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
