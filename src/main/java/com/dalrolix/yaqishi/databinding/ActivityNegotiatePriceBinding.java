/*
 * Inflates the activity_negotiate_price layout and resolves six required views into public final
 * fields: a header ConstraintLayout, a BRV PageRefreshLayout, a RecyclerView, a TitleBar and two
 * text views. Both inflate overloads end in bind, which checks the ids in field order. bind
 * returns a fully populated binding or throws naming the first missing id.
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

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ActivityNegotiatePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout distinct from the root; the lookup searches beneath the root, so this must
   * be a separate descendant carrying cl_header.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Paging refresh container from the BRV library. The binding only hands it out, and wiring it to
   * the list is left to the caller.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * The binding sets no adapter or layout manager, so the caller must supply both before the list
   * shows anything.
   */
  @NonNull
  public final RecyclerView rvNegotiate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityNegotiatePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvNegotiate, @NonNull TitleBar titleBar, @NonNull TextView tvFilter,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.refreshLayout = refreshLayout;
    this.rvNegotiate = rvNegotiate;
    this.titleBar = titleBar;
    this.tvFilter = tvFilter;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNegotiatePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityNegotiatePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the root take layout params from it while
    // attaching stays optional.
    View root = inflater.inflate(R.layout.activity_negotiate_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityNegotiatePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_header;
      // The inferred type makes a non-ConstraintLayout view with this id fail with
      // ClassCastException here.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_negotiate;
      RecyclerView rvNegotiate = ViewBindings.findChildViewById(rootView, id);
      if (rvNegotiate == null) {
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

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only if none of the six lookups broke out.
      return new ActivityNegotiatePriceBinding((ConstraintLayout) rootView, clHeader, refreshLayout,
          rvNegotiate, titleBar, tvFilter, tvYes);
    }
    // For example, if rv_negotiate is missing but cl_header and refresh_layout exist, id holds
    // R.id.rv_negotiate, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
