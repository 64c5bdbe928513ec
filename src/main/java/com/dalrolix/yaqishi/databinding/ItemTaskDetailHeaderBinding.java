/*
 * Binds the item_task_detail_header layout: a LinearLayout root holding a task image, a city
 * container with its name text, and five further text views. It is the largest binding here, with
 * eight children, but follows the same path. An inflate overload builds the tree, then bind looks
 * up each child in a fixed order. bind returns only when all eight are found and otherwise throws,
 * naming the first missing id. Unlike the row bindings, the root is not exposed as a separate
 * field. llCity is a child LinearLayout found by id, distinct from the root.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemTaskDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTaskImage;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDentalTaskText;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final ShapeTextView tvTaskStatus;

  private ItemTaskDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivTaskImage, @NonNull LinearLayout llCity,
      @NonNull TextView tvCityName, @NonNull TextView tvDentalTaskText,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskMoney, @NonNull TextView tvTaskName,
      @NonNull ShapeTextView tvTaskStatus) {
    this.rootView = rootView;
    this.ivTaskImage = ivTaskImage;
    this.llCity = llCity;
    this.tvCityName = tvCityName;
    this.tvDentalTaskText = tvDentalTaskText;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are ignored at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the header root itself rather than
    // parent. addView below then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run iv_task_image, ll_city, tv_city_name, tv_dental_task_text, tv_task_date,
    // tv_task_money, tv_task_name, tv_task_status. A layout missing tv_task_date and tv_task_name
    // reports tv_task_date.
    missingId: {
      id = R.id.iv_task_image;
      SimpleDraweeView ivTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskImage == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      // findChildViewById searches every descendant of the root, so a view nested inside another
      // child is still found.
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_dental_task_text;
      TextView tvDentalTaskText = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalTaskText == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_money;
      TextView tvTaskMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMoney == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      ShapeTextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemTaskDetailHeaderBinding((LinearLayout) rootView, ivTaskImage, llCity,
          tvCityName, tvDentalTaskText, tvTaskDate, tvTaskMoney, tvTaskName, tvTaskStatus);
    }
    // The message ends with the full package:id/name of the failed id. An id absent from these
    // resources would throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
