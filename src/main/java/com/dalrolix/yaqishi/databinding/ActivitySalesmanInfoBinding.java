/*
 * Wraps the activity_salesman_info layout in a holder of ten final view references. These are the
 * ConstraintLayout root, two ShapeConstraintLayout rows, a TitleBar and six TextViews. Instances
 * come only from the static factories: the inflate overloads create the hierarchy and pass it to
 * bind, while bind alone maps the fields onto an existing hierarchy. bind checks nine child ids in
 * a set order and fails at the first one that is absent, so a returned binding has no null fields.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dalrolix.yaqishi.R;

public final class ActivitySalesmanInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clName;

  @NonNull
  public final ShapeConstraintLayout clShareProportion;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvShareProportion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the factories below make sure every argument was found before this runs.
   */
  private ActivitySalesmanInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clName, @NonNull ShapeConstraintLayout clShareProportion,
      @NonNull TitleBar titleBar, @NonNull TextView tvLevel, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvRegisterTime,
      @NonNull TextView tvShareProportion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clName = clName;
    this.clShareProportion = clShareProportion;
    this.titleBar = titleBar;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRegisterTime = tvRegisterTime;
    this.tvShareProportion = tvShareProportion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesmanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout parameters, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesmanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than
    // parent, which bind relies on. The attach flag is applied afterwards with addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_salesman_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesmanInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The labelled block lets any failed lookup leave with one break and share a single error
    // path. The ids are tried in the order written, so the first absent one is the one reported.
    missingId: {
      id = R.id.cl_name;
      ShapeConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_share_proportion;
      ShapeConstraintLayout clShareProportion = ViewBindings.findChildViewById(rootView, id);
      if (clShareProportion == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_share_proportion;
      TextView tvShareProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProportion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; rootView must be a ConstraintLayout or
      // the cast throws.
      return new ActivitySalesmanInfoBinding((ConstraintLayout) rootView, clName,
          clShareProportion, titleBar, tvLevel, tvMobile, tvName, tvRegisterTime,
          tvShareProportion, tvTitle);
    }
    // The exception text carries the full resource name, such as one ending in id/tv_mobile when
    // that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
