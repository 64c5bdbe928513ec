/*
 * Binds the item_task_record layout, a ConstraintLayout row with an arrow, three text views and a
 * ShapeView point, to typed fields. clRoot is the root itself, assigned by cast, so it is always
 * the same object getRoot returns. Either inflate overload ends in bind. bind casts the root
 * first, then resolves the five children in order. It throws naming the first missing id, so a
 * returned binding never holds null.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.dalrolix.yaqishi.R;

public final class ItemTaskRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ShapeView vPoint;

  private ItemTaskRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivArrow, @NonNull TextView tvDateTime,
      @NonNull TextView tvOrderCode, @NonNull TextView tvStatus, @NonNull ShapeView vPoint) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.tvDateTime = tvDateTime;
    this.tvOrderCode = tvOrderCode;
    this.tvStatus = tvStatus;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the record row. Attachment, when asked for, happens explicitly
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root of another type fails here with ClassCastException, before any child is looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups in order: iv_arrow, tv_date_time, tv_order_code, tv_status, v_point. If only
      // v_point is missing, all four earlier lookups succeed before the error names v_point.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_point;
      ShapeView vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // The repeated cast matches the one above, so rootView and clRoot hold one object.
      return new ItemTaskRecordBinding((ConstraintLayout) rootView, clRoot, ivArrow, tvDateTime,
          tvOrderCode, tvStatus, vPoint);
    }
    // The exception text gives the missing id's full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
