/*
 * Binds the layout_chat_panel_function_board layout, a ConstraintLayout holding one RecyclerView,
 * to a typed field. Both inflate overloads end in bind. With only one child, bind needs no labeled
 * block: one null check either throws with the id's name or builds the binding.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrolix.yaqishi.R;

public final class LayoutChatPanelFunctionBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFunction;

  private LayoutChatPanelFunctionBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFunction) {
    this.rootView = rootView;
    this.rvFunction = rvFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatPanelFunctionBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatPanelFunctionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root. Attachment is done by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_panel_function_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatPanelFunctionBoardBinding bind(@NonNull View rootView) {
    int id = R.id.rv_function;
    // The search covers descendants of the root only, not the root view itself.
    RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
    if (rvFunction == null) {
      // getResourceName yields package:id/rv_function here, since rv_function is the only id
      // checked.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes a ConstraintLayout root and runs only after rv_function is found.
    return new LayoutChatPanelFunctionBoardBinding((ConstraintLayout) rootView, rvFunction);
  }
}
