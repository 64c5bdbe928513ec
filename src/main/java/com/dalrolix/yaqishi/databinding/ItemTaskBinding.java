/*
 * Binds the item_task layout, a ShapeConstraintLayout with five task text views, into one object
 * of final fields. The root is exposed twice: through getRoot and as clRoot, which bind takes from
 * the root itself rather than by lookup. Each inflate overload builds the tree and calls bind.
 * bind casts the root first, then finds the five children in order, and throws naming the first
 * missing id. A returned binding therefore has no null field.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final ShapeTextView tvAcceptTask;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final ShapeTextView tvTaskStatus;

  private ItemTaskBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ShapeTextView tvAcceptTask,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskMoney, @NonNull TextView tvTaskName,
      @NonNull ShapeTextView tvTaskStatus) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvAcceptTask = tvAcceptTask;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, not parent. Attaching happens below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type fails with ClassCastException
      // before any child is searched.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      // Order of checks: tv_accept_task, tv_task_date, tv_task_money, tv_task_name,
      // tv_task_status. With both tv_task_date and tv_task_status missing, the error names
      // tv_task_date.
      id = R.id.tv_accept_task;
      ShapeTextView tvAcceptTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTask == null) {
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

      // rootView and clRoot receive the same reference. The second cast repeats the first and
      // cannot fail here.
      return new ItemTaskBinding((ShapeConstraintLayout) rootView, clRoot, tvAcceptTask, tvTaskDate,
          tvTaskMoney, tvTaskName, tvTaskStatus);
    }
    // Reached only by a break, with id set to the failed lookup's id. The message gives its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
