/*
 * Exposes the views of the activity_salesman_list layout as typed fields, all below a
 * ConstraintLayout root. These are a ConstraintLayout header, a PageRefreshLayout, a RecyclerView,
 * a TitleBar, two TextViews and a ShapeTextView. Inflation goes through the inflate overloads,
 * which hand the new hierarchy to bind; bind can also be called directly on a hierarchy built
 * elsewhere. Either way bind resolves seven ids one after another and throws on the first miss, so
 * a partial binding is never returned.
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
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivitySalesmanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSalesman;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSalesmanCount;

  @NonNull
  public final ShapeTextView tvYes;

  private ActivitySalesmanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSalesman, @NonNull TitleBar titleBar, @NonNull TextView tvFilter,
      @NonNull TextView tvSalesmanCount, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.refreshLayout = refreshLayout;
    this.rvSalesman = rvSalesman;
    this.titleBar = titleBar;
    this.tvFilter = tvFilter;
    this.tvSalesmanCount = tvSalesmanCount;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesmanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesmanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps root equal to the inflated layout that bind
    // expects; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_salesman_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesmanListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups stop at the first null in the order written; with cl_header present and
    // refresh_layout missing, id still holds refresh_layout when control leaves the block.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_salesman;
      RecyclerView rvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesman == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_salesman_count;
      TextView tvSalesmanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanCount == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivitySalesmanListBinding((ConstraintLayout) rootView, clHeader, refreshLayout,
          rvSalesman, titleBar, tvFilter, tvSalesmanCount, tvYes);
    }
    // Converts the failing numeric id into its package:id/entry name for a readable
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
