/*
 * Binds a selectable salesman row under a ShapeConstraintLayout root: avatar, a selection-marker
 * ImageView, mobile and name. bind casts the root up front and stores it twice, as the private
 * rootView and the public clRoot. It then looks up the four children in order and throws at the
 * first absent one. Both inflate overloads end in bind, so every path yields either a fully
 * populated binding or an exception.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dalrolix.yaqishi.R;

public final class ItemSalesmanForSelectBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSalesmanName;

  private ItemSalesmanForSelectBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivSelected, @NonNull TextView tvMobile,
      @NonNull TextView tvSalesmanName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHead = ivHead;
    this.ivSelected = ivSelected;
    this.tvMobile = tvMobile;
    this.tvSalesmanName = tvSalesmanName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesmanForSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesmanForSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_salesman_for_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesmanForSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type throws ClassCastException
      // before any missing-child check.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // For example, a layout that has iv_head but lacks iv_selected breaks here, and the
      // exception names iv_selected.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_salesman_name;
      TextView tvSalesmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanName == null) {
        break missingId;
      }

      return new ItemSalesmanForSelectBinding((ShapeConstraintLayout) rootView, clRoot, ivHead,
          ivSelected, tvMobile, tvSalesmanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
