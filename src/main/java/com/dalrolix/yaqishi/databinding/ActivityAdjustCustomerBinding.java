/*
 * Connects the layout resource activity_adjust_customer to typed references for its root
 * ConstraintLayout and twelve child views. Either inflate overload builds the view tree and passes
 * it to bind. bind resolves each child by id before calling the private constructor, so a finished
 * instance always holds every reference. If any required id is absent, bind throws rather than
 * returning a partial object. Every field is final, so it points at the same view for the life of
 * the instance.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityAdjustCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeCheckBox checkboxAll;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ShapeConstraintLayout clSalesman;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments and checks
   * nothing, relying on bind to have already rejected nulls.
   */
  private ActivityAdjustCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeCheckBox checkboxAll, @NonNull ConstraintLayout clHeader,
      @NonNull ShapeConstraintLayout clSalesman, @NonNull ShapeConstraintLayout clSearch,
      @NonNull EditText etSearchKey, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCustomer, @NonNull TitleBar titleBar, @NonNull TextView tvAllSelect,
      @NonNull TextView tvSalesman, @NonNull ShapeTextView tvSave, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.checkboxAll = checkboxAll;
    this.clHeader = clHeader;
    this.clSalesman = clSalesman;
    this.clSearch = clSearch;
    this.etSearchKey = etSearchKey;
    this.refreshLayout = refreshLayout;
    this.rvCustomer = rvCustomer;
    this.titleBar = titleBar;
    this.tvAllSelect = tvAllSelect;
    this.tvSalesman = tvSalesman;
    this.tvSave = tvSave;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without any parent layout parameters and is left
    // unattached; the caller must place getRoot into a container itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the third argument is false; the parent is passed
    // only so its layout parameters apply to the root. Attaching is done as a separate step so
    // bind always receives the layout root itself. If attachToParent is true, parent must not be
    // null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_adjust_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the id that failed. Lookups run in alphabetical field order, so if both cl_search
    // and tv_save are absent, cl_search is the one reported.
    missingId: {
      id = R.id.checkbox_all;
      ShapeCheckBox checkboxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_salesman;
      ShapeConstraintLayout clSalesman = ViewBindings.findChildViewById(rootView, id);
      if (clSalesman == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ShapeConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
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

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_salesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityAdjustCustomerBinding((ConstraintLayout) rootView, checkboxAll, clHeader,
          clSalesman, clSearch, etSearchKey, refreshLayout, rvCustomer, titleBar, tvAllSelect,
          tvSalesman, tvSave, tvSearch);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
