/*
 * Binds the popup_filter_salesman layout, keeping its root ConstraintLayout and eight required
 * child views in final public fields. An inflate overload inflates the layout and passes the root
 * to bind, or bind is called on a tree that already exists. bind tries the IDs one after another
 * and throws on the first that is not found.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class PopupFilterSalesmanBinding implements ViewBinding {
  /**
   * Given back by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ShapeConstraintLayout clSalesmanCreateTime;

  @NonNull
  public final ShapeConstraintLayout clStatus;

  @NonNull
  public final ShapeEditText etKey;

  @NonNull
  public final ShapeTextView tvReset;

  @NonNull
  public final TextView tvSalesmanCreateTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private PopupFilterSalesmanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFooter, @NonNull ShapeConstraintLayout clSalesmanCreateTime,
      @NonNull ShapeConstraintLayout clStatus, @NonNull ShapeEditText etKey,
      @NonNull ShapeTextView tvReset, @NonNull TextView tvSalesmanCreateTime,
      @NonNull TextView tvStatus, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.clSalesmanCreateTime = clSalesmanCreateTime;
    this.clStatus = clStatus;
    this.etKey = etKey;
    this.tvReset = tvReset;
    this.tvSalesmanCreateTime = tvSalesmanCreateTime;
    this.tvStatus = tvStatus;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static PopupFilterSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails, since addView is invoked on parent.
   */
  @NonNull
  public static PopupFilterSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root that bind searches, with parent used
    // only for layout params; attachment is done by addView below.
    View root = inflater.inflate(R.layout.popup_filter_salesman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing ID, or ClassCastException if rootView is not
   * a ConstraintLayout.
   */
  @NonNull
  public static PopupFilterSalesmanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup exits the block early with id naming that lookup, so the error after the
    // block identifies the missing view; all eight must be present to construct.
    missingId: {
      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_salesman_create_time;
      ShapeConstraintLayout clSalesmanCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (clSalesmanCreateTime == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ShapeConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.et_key;
      ShapeEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      ShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_salesman_create_time;
      TextView tvSalesmanCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded, so a missing view is reported before any wrong root
      // type.
      return new PopupFilterSalesmanBinding((ConstraintLayout) rootView, clFooter,
          clSalesmanCreateTime, clStatus, etKey, tvReset, tvSalesmanCreateTime, tvStatus, tvYes);
    }
    // Names the missing ID by its resource name; with cl_status and tv_yes both absent, cl_status
    // is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
