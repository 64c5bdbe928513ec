/*
 * Gives typed access to the ConstraintLayout root of R.layout.activity_dental_access_log and its
 * twelve required child views. The root is exposed twice: as getRoot and as the public field main.
 * Both inflate overloads build the tree and pass it to bind. bind looks up the children by id,
 * takes main from the root itself, and only then calls the private constructor. A missing child
 * makes bind throw with that child's resource name. A returned instance always has every field
 * set.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityDentalAccessLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout flEndDate;

  @NonNull
  public final ShapeFrameLayout flStartDate;

  @NonNull
  public final ShapeLinearLayout llTop;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvAddAccessLog;

  @NonNull
  public final TextView tvDentalName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final ShapeTextView tvQuery;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View vLine;

  /**
   * Receives the root twice, once as rootView and once as main. Only bind calls this, once all
   * lookups are done.
   */
  private ActivityDentalAccessLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout flEndDate, @NonNull ShapeFrameLayout flStartDate,
      @NonNull ShapeLinearLayout llTop, @NonNull ConstraintLayout main,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvLog,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvAddAccessLog,
      @NonNull TextView tvDentalName, @NonNull TextView tvEndDate, @NonNull ShapeTextView tvQuery,
      @NonNull TextView tvStartDate, @NonNull View vLine) {
    this.rootView = rootView;
    this.flEndDate = flEndDate;
    this.flStartDate = flStartDate;
    this.llTop = llTop;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvLog = rvLog;
    this.titleBar = titleBar;
    this.tvAddAccessLog = tvAddAccessLog;
    this.tvDentalName = tvDentalName;
    this.tvEndDate = tvEndDate;
    this.tvQuery = tvQuery;
    this.tvStartDate = tvStartDate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDentalAccessLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDentalAccessLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this call. The parent only informs layout params, and the add
    // is done separately.
    View root = inflater.inflate(R.layout.activity_dental_access_log, parent, false);
    if (attachToParent) {
      // Adding here rather than through inflate keeps root as the inflated layout's own top view.
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDentalAccessLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks to the throw below. id still holds the id that failed, which the
    // exception then names.
    missingId: {
      id = R.id.fl_end_date;
      ShapeFrameLayout flEndDate = ViewBindings.findChildViewById(rootView, id);
      if (flEndDate == null) {
        break missingId;
      }

      id = R.id.fl_start_date;
      ShapeFrameLayout flStartDate = ViewBindings.findChildViewById(rootView, id);
      if (flStartDate == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ShapeLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById looks only at views
      // below rootView and would never return rootView itself. id is not updated here, so a root
      // of the wrong class throws ClassCastException rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_log;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_access_log;
      ShapeTextView tvAddAccessLog = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccessLog == null) {
        break missingId;
      }

      id = R.id.tv_dental_name;
      TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalName == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_query;
      ShapeTextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView argument. Both references are the same
      // object that was cast into main above.
      return new ActivityDentalAccessLogBinding((ConstraintLayout) rootView, flEndDate, flStartDate,
          llTop, main, refreshLayout, rvLog, titleBar, tvAddAccessLog, tvDentalName, tvEndDate,
          tvQuery, tvStartDate, vLine);
    }
    // This line is reachable only via break. getResourceName turns the failed id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
