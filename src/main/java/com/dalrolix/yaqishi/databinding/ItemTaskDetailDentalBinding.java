/*
 * Binds the item_task_detail_dental layout, a ShapeConstraintLayout row with an arrow icon, two
 * status-style text views and a name text view. As in the other row bindings, clRoot is the root
 * view itself, taken by cast rather than lookup, and equals getRoot(). Both inflate overloads
 * finish in bind. bind validates the root type first, then looks up the four children in order. It
 * throws on the first one missing, so a returned instance has every field set.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemTaskDetailDentalBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ShapeTextView tvAcceptTask;

  @NonNull
  public final TextView tvDentalName;

  @NonNull
  public final ShapeTextView tvTaskStatus;

  private ItemTaskDetailDentalBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull AppCompatImageView ivArrow,
      @NonNull ShapeTextView tvAcceptTask, @NonNull TextView tvDentalName,
      @NonNull ShapeTextView tvTaskStatus) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.tvAcceptTask = tvAcceptTask;
    this.tvDentalName = tvDentalName;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailDentalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the root take effect only once a container supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailDentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching is done explicitly below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_detail_dental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailDentalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a ShapeConstraintLayout throws ClassCastException here, before any
      // child lookup.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      // Lookups in order: iv_arrow, tv_accept_task, tv_dental_name, tv_task_status. The first null
      // one ends the block, so later ones are not checked.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_accept_task;
      ShapeTextView tvAcceptTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTask == null) {
        break missingId;
      }

      id = R.id.tv_dental_name;
      TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalName == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      ShapeTextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      // rootView and clRoot get the same object.
      return new ItemTaskDetailDentalBinding((ShapeConstraintLayout) rootView, clRoot, ivArrow,
          tvAcceptTask, tvDentalName, tvTaskStatus);
    }
    // id holds whichever lookup failed last, which is the first missing one in order.
    // getResourceName turns it into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
