/*
 * Wraps R.layout.activity_customer_auth_record and exposes its ConstraintLayout root plus four
 * child views: a PageRefreshLayout, a ShapeRecyclerView, a TitleBar and a TextView. The inflate
 * overloads funnel into bind, which resolves the ids one after another and builds the object only
 * when all four are present. The fields are final and set once.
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

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.dalrolix.yaqishi.R;

public final class ActivityCustomerAuthRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final ShapeRecyclerView rvRecord;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAuthModifyCount;

  private ActivityCustomerAuthRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull ShapeRecyclerView rvRecord,
      @NonNull TitleBar titleBar, @NonNull TextView tvAuthModifyCount) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.titleBar = titleBar;
    this.tvAuthModifyCount = tvAuthModifyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerAuthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout parameters, while
    // adding the view stays under the caller's control.
    View root = inflater.inflate(R.layout.activity_customer_auth_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerAuthRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves id on the failing view and jumps past the return to the exception
    // below, so only the first missing id, in this order, is reported.
    missingId: {
      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      ShapeRecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Last of the four checks; passing it guarantees that every constructor argument is
      // non-null.
      id = R.id.tv_auth_modify_count;
      TextView tvAuthModifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthModifyCount == null) {
        break missingId;
      }

      return new ActivityCustomerAuthRecordBinding((ConstraintLayout) rootView, refreshLayout,
          rvRecord, titleBar, tvAuthModifyCount);
    }
    // The resource name is looked up only on the failure path, which needs a rootView attached to
    // valid Resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
