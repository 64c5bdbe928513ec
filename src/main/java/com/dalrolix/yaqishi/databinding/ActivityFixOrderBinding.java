/*
 * Binds the activity_fix_order layout, whose tree holds a header layout, a PageRefreshLayout, a
 * RecyclerView, a TitleBar and three ShapeTextViews. inflate creates the tree and passes its root
 * to bind. bind resolves the seven required children in a fixed order and stores them, with the
 * root, in final fields. The lookup stops at the first absent child and throws with that id, so a
 * binding that is returned never holds a null view.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityFixOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clHeader;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvAll;

  @NonNull
  public final ShapeTextView tvFinished;

  @NonNull
  public final ShapeTextView tvUnfinished;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ActivityFixOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clHeader, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrder, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvAll,
      @NonNull ShapeTextView tvFinished, @NonNull ShapeTextView tvUnfinished) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvFinished = tvFinished;
    this.tvUnfinished = tvUnfinished;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and its layout params are not taken from any
    // container; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here through addView rather than passed to the inflater, so bind
    // always receives the layout's own root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_fix_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in the same order as the fields. When several ids are absent, the one
      // reported is the earliest in this sequence; for example, with both cl_header and tv_all
      // missing, only cl_header is named.
      id = R.id.cl_header;
      ShapeConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      ShapeTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      ShapeTextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_unfinished;
      ShapeTextView tvUnfinished = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinished == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root throws
      // ClassCastException.
      return new ActivityFixOrderBinding((ConstraintLayout) rootView, clHeader, refreshLayout,
          rvOrder, titleBar, tvAll, tvFinished, tvUnfinished);
    }
    // Resource names take the form package:type/entry, e.g. "com.dalrolix.yaqishi:id/tv_all".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets every field and the return value
    // carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
