/*
 * Gives typed access to the single ShapeLinearLayout child of the item_add_image layout under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up that one
 * child and throws if it is absent, or returns the binding otherwise.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalrolix.yaqishi.R;

public final class ItemAddImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llAddImage;

  private ItemAddImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llAddImage) {
    this.rootView = rootView;
    this.llAddImage = llAddImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImageBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view; id holds its resource id.
    int id;
    missingId: {
      // The only lookup, so any failure message can name nothing but ll_add_image.
      id = R.id.ll_add_image;
      ShapeLinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemAddImageBinding((ConstraintLayout) rootView, llAddImage);
    }
    // Reached only when ll_add_image is missing, so the message ends in "id/ll_add_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
