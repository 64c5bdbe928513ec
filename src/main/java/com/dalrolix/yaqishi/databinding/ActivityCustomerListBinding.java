/*
 * Gives typed access to the views of R.layout.activity_customer_list: the ConstraintLayout root
 * and ten required child views. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id, and bind can also be called on its own for a tree inflated
 * elsewhere. Only bind calls the private constructor, and it does so after every lookup has
 * succeeded. So every field of a returned instance is non-null, and a layout lacking any of the
 * ten ids makes bind throw instead of returning a partly filled object.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.dalrolix.yaqishi.R;

public final class ActivityCustomerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ShapeLinearLayout llAdjustCustomer;

  @NonNull
  public final ShapeLinearLayout llBindCustomer;

  @NonNull
  public final ShapeLinearLayout llNewCustomer;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomerCount;

  @NonNull
  public final TextView tvFilter;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null.
   */
  private ActivityCustomerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clFooter, @NonNull ConstraintLayout clHeader,
      @NonNull ShapeLinearLayout llAdjustCustomer, @NonNull ShapeLinearLayout llBindCustomer,
      @NonNull ShapeLinearLayout llNewCustomer, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCustomer, @NonNull TitleBar titleBar,
      @NonNull TextView tvCustomerCount, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.clHeader = clHeader;
    this.llAdjustCustomer = llAdjustCustomer;
    this.llBindCustomer = llBindCustomer;
    this.llNewCustomer = llNewCustomer;
    this.refreshLayout = refreshLayout;
    this.rvCustomer = rvCustomer;
    this.titleBar = titleBar;
    this.tvCustomerCount = tvCustomerCount;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater has no container to derive the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. Passing the parent still
    // lets the inflater build layout params for it, and the add happens separately below.
    View root = inflater.inflate(R.layout.activity_customer_list, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw at the end. id always
    // holds the id currently being searched for. For example, if cl_footer and cl_header are found
    // but ll_adjust_customer is not, the exception names ll_adjust_customer.
    missingId: {
      id = R.id.cl_footer;
      ShapeConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ll_adjust_customer;
      ShapeLinearLayout llAdjustCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustCustomer == null) {
        break missingId;
      }

      id = R.id.ll_bind_customer;
      ShapeLinearLayout llBindCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llBindCustomer == null) {
        break missingId;
      }

      id = R.id.ll_new_customer;
      ShapeLinearLayout llNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llNewCustomer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_customer_count;
      TextView tvCustomerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCount == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all ten ids are found. A root of any other
      // class throws ClassCastException rather than the missing-view error.
      return new ActivityCustomerListBinding((ConstraintLayout) rootView, clFooter, clHeader,
          llAdjustCustomer, llBindCustomer, llNewCustomer, refreshLayout, rvCustomer, titleBar,
          tvCustomerCount, tvFilter);
    }
    // This line is reachable only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
