package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * Binding for R.layout.layout_dental_marker, the map marker of one clinic: its name and the
 * lock, subscribe and task badges. The root is a ShapeLinearLayout whose background the caller
 * recolours.
 */
public final class LayoutDentalMarkerBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ShapeTextView tvDentalName;

  private LayoutDentalMarkerBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivSubscribe, @NonNull ImageView ivTask,
      @NonNull ShapeTextView tvDentalName) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivSubscribe = ivSubscribe;
    this.ivTask = ivTask;
    this.tvDentalName = tvDentalName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDentalMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDentalMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; it is added to the parent below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_dental_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDentalMarkerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with
    // its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.tv_dental_name;
      ShapeTextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new LayoutDentalMarkerBinding((ShapeLinearLayout) rootView, ivLock, ivSubscribe,
          ivTask, tvDentalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
