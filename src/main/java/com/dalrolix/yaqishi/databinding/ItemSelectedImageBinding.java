/*
 * Gives typed access to the two children of the item_selected_image layout, an image and a remove
 * icon under a ConstraintLayout root. Both inflate overloads build the view tree and pass its root
 * to bind, which finds each child and builds the instance only if all are present. bind can also
 * be called on a view inflated elsewhere. The constructor is private and only bind calls it, so
 * neither public field of a returned binding is ever null.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrolix.yaqishi.R;

public final class ItemSelectedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ImageView ivRemove;

  private ItemSelectedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivImage, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes; the container that later
    // adds the view supplies its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params. Passing false keeps the
    // return value the inflated root, because inflate with true would return parent. The view is
    // then attached by hand below.
    View root = inflater.inflate(R.layout.item_selected_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so if both iv_image and iv_remove are absent, the exception
    // names iv_image.
    missingId: {
      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after both
      // children were found.
      return new ItemSelectedImageBinding((ConstraintLayout) rootView, ivImage, ivRemove);
    }
    // getResourceName returns the full form package:id/name, for example ending in id/iv_remove.
    // An id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
