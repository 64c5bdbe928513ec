/*
 * Binds the item_dental_access_log layout, a ShapeLinearLayout root with six TextViews. inflate
 * creates the tree and hands it to bind. bind finds each TextView by id in a fixed order and
 * throws a NullPointerException naming the first one that is missing, so callers get either a
 * fully populated holder or an exception.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalrolix.yaqishi.R;

public final class ItemDentalAccessLogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvAccessDate;

  @NonNull
  public final TextView tvAccessMan;

  @NonNull
  public final TextView tvCustomName;

  @NonNull
  public final TextView tvNewClue;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so the only path to an instance is through bind, after all six views have been found.
   */
  private ItemDentalAccessLogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvAccessDate, @NonNull TextView tvAccessMan,
      @NonNull TextView tvCustomName, @NonNull TextView tvNewClue, @NonNull TextView tvResult,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvAccessDate = tvAccessDate;
    this.tvAccessMan = tvAccessMan;
    this.tvCustomName = tvCustomName;
    this.tvNewClue = tvNewClue;
    this.tvResult = tvResult;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDentalAccessLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDentalAccessLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never attaches the view; the parent is used for layout
    // params only, and the addView below throws if attachToParent is true while the parent is
    // null.
    View root = inflater.inflate(R.layout.item_dental_access_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDentalAccessLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is written before each lookup so that, when a lookup returns null and the block is
      // left, it still holds the id used in the error; tv_access_date is checked first.
      id = R.id.tv_access_date;
      TextView tvAccessDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessDate == null) {
        break missingId;
      }

      id = R.id.tv_access_man;
      TextView tvAccessMan = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessMan == null) {
        break missingId;
      }

      id = R.id.tv_custom_name;
      TextView tvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tv_new_clue;
      TextView tvNewClue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClue == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout; this check comes only
      // after all six lookups have succeeded.
      return new ItemDentalAccessLogBinding((ShapeLinearLayout) rootView, tvAccessDate, tvAccessMan,
          tvCustomName, tvNewClue, tvResult, tvSubject);
    }
    // The id's resource name is resolved only on the failure path, so a successful bind never
    // touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
