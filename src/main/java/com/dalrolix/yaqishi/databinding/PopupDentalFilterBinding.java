/*
 * Gives callers typed access to the filter panel: five FlexboxLayout groups, twenty-one numbered
 * option views and one confirm button, all resolved from a single inflated root. Both inflate
 * overloads end in bind, which looks up all twenty-seven ids in a fixed order and constructs the
 * binding only if none is absent. The first absent id stops the lookups and is reported by name in
 * a NullPointerException, so a layout that matches only in part yields no binding. Beyond the
 * final fields set by the private constructor, the class holds no state.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * Binding for R.layout.popup_dental_filter. Each FlexboxLayout holds the options of one filter
 * group as its children; the caller iterates those children to clear the selection.
 */
public final class PopupDentalFilterBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as ShapeLinearLayout rather than View.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * bind finds each container and each option separately by id under the root, so it does not
   * check which container an option sits in.
   */
  @NonNull
  public final FlexboxLayout flBind;

  @NonNull
  public final FlexboxLayout flDistance;

  @NonNull
  public final FlexboxLayout flIsSubscribe;

  @NonNull
  public final FlexboxLayout flIsTask;

  @NonNull
  public final FlexboxLayout flOrder;

  /**
   * Options are numbered from 0 within a group: five bind options, six distance options, four
   * order options, and three each for subscribe and task.
   */
  @NonNull
  public final ShapeTextView tvBind0;

  @NonNull
  public final ShapeTextView tvBind1;

  @NonNull
  public final ShapeTextView tvBind2;

  @NonNull
  public final ShapeTextView tvBind3;

  @NonNull
  public final ShapeTextView tvBind4;

  /**
   * tvDistance0 to tvDistance5 form the largest group, with six views.
   */
  @NonNull
  public final ShapeTextView tvDistance0;

  @NonNull
  public final ShapeTextView tvDistance1;

  @NonNull
  public final ShapeTextView tvDistance2;

  @NonNull
  public final ShapeTextView tvDistance3;

  @NonNull
  public final ShapeTextView tvDistance4;

  @NonNull
  public final ShapeTextView tvDistance5;

  @NonNull
  public final ShapeTextView tvOrder0;

  @NonNull
  public final ShapeTextView tvOrder1;

  @NonNull
  public final ShapeTextView tvOrder2;

  @NonNull
  public final ShapeTextView tvOrder3;

  @NonNull
  public final ShapeTextView tvSubscribe0;

  @NonNull
  public final ShapeTextView tvSubscribe1;

  @NonNull
  public final ShapeTextView tvSubscribe2;

  @NonNull
  public final ShapeTextView tvTask0;

  @NonNull
  public final ShapeTextView tvTask1;

  @NonNull
  public final ShapeTextView tvTask2;

  /**
   * Shares the tv_yes id with the tv_yes buttons of the other popup bindings; each bind searches
   * only under its own root, so the ids do not clash.
   */
  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Takes all twenty-eight views positionally; many arguments share the ShapeTextView type, so
   * swapping two of them would still compile but would bind the wrong view.
   */
  private PopupDentalFilterBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull FlexboxLayout flBind, @NonNull FlexboxLayout flDistance,
      @NonNull FlexboxLayout flIsSubscribe, @NonNull FlexboxLayout flIsTask,
      @NonNull FlexboxLayout flOrder, @NonNull ShapeTextView tvBind0,
      @NonNull ShapeTextView tvBind1, @NonNull ShapeTextView tvBind2,
      @NonNull ShapeTextView tvBind3, @NonNull ShapeTextView tvBind4,
      @NonNull ShapeTextView tvDistance0, @NonNull ShapeTextView tvDistance1,
      @NonNull ShapeTextView tvDistance2, @NonNull ShapeTextView tvDistance3,
      @NonNull ShapeTextView tvDistance4, @NonNull ShapeTextView tvDistance5,
      @NonNull ShapeTextView tvOrder0, @NonNull ShapeTextView tvOrder1,
      @NonNull ShapeTextView tvOrder2, @NonNull ShapeTextView tvOrder3,
      @NonNull ShapeTextView tvSubscribe0, @NonNull ShapeTextView tvSubscribe1,
      @NonNull ShapeTextView tvSubscribe2, @NonNull ShapeTextView tvTask0,
      @NonNull ShapeTextView tvTask1, @NonNull ShapeTextView tvTask2,
      @NonNull ShapeTextView tvYes) {
    // Each field is assigned once in parameter order, and since all are final a binding never
    // changes which views it refers to.
    this.rootView = rootView;
    this.flBind = flBind;
    this.flDistance = flDistance;
    this.flIsSubscribe = flIsSubscribe;
    this.flIsTask = flIsTask;
    this.flOrder = flOrder;
    this.tvBind0 = tvBind0;
    this.tvBind1 = tvBind1;
    this.tvBind2 = tvBind2;
    this.tvBind3 = tvBind3;
    this.tvBind4 = tvBind4;
    this.tvDistance0 = tvDistance0;
    this.tvDistance1 = tvDistance1;
    this.tvDistance2 = tvDistance2;
    this.tvDistance3 = tvDistance3;
    this.tvDistance4 = tvDistance4;
    this.tvDistance5 = tvDistance5;
    this.tvOrder0 = tvOrder0;
    this.tvOrder1 = tvOrder1;
    this.tvOrder2 = tvOrder2;
    this.tvOrder3 = tvOrder3;
    this.tvSubscribe0 = tvSubscribe0;
    this.tvSubscribe1 = tvSubscribe1;
    this.tvSubscribe2 = tvSubscribe2;
    this.tvTask0 = tvTask0;
    this.tvTask1 = tvTask1;
    this.tvTask2 = tvTask2;
    this.tvYes = tvYes;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ShapeLinearLayout without a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDentalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: layout params declared on the layout root are not applied,
    // because the inflater has no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDentalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; it is added to the parent below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_dental_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a bind failure leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static PopupDentalFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with
    // its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      // The containers are looked up first, then the option groups in alphabetical order, then
      // tvYes; with fl_order and tv_yes both absent, only fl_order is reported.
      id = R.id.fl_bind;
      FlexboxLayout flBind = ViewBindings.findChildViewById(rootView, id);
      if (flBind == null) {
        break missingId;
      }

      id = R.id.fl_distance;
      FlexboxLayout flDistance = ViewBindings.findChildViewById(rootView, id);
      if (flDistance == null) {
        break missingId;
      }

      id = R.id.fl_is_subscribe;
      FlexboxLayout flIsSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (flIsSubscribe == null) {
        break missingId;
      }

      id = R.id.fl_is_task;
      FlexboxLayout flIsTask = ViewBindings.findChildViewById(rootView, id);
      if (flIsTask == null) {
        break missingId;
      }

      id = R.id.fl_order;
      FlexboxLayout flOrder = ViewBindings.findChildViewById(rootView, id);
      if (flOrder == null) {
        break missingId;
      }

      // Each group is looked up from index 0 upward, so the lowest missing index within a group is
      // the one reported.
      id = R.id.tv_bind_0;
      ShapeTextView tvBind0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBind0 == null) {
        break missingId;
      }

      id = R.id.tv_bind_1;
      ShapeTextView tvBind1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBind1 == null) {
        break missingId;
      }

      id = R.id.tv_bind_2;
      ShapeTextView tvBind2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBind2 == null) {
        break missingId;
      }

      id = R.id.tv_bind_3;
      ShapeTextView tvBind3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBind3 == null) {
        break missingId;
      }

      id = R.id.tv_bind_4;
      ShapeTextView tvBind4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBind4 == null) {
        break missingId;
      }

      // Six lookups, tv_distance_0 to tv_distance_5; this group has one more option than any
      // other.
      id = R.id.tv_distance_0;
      ShapeTextView tvDistance0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance0 == null) {
        break missingId;
      }

      id = R.id.tv_distance_1;
      ShapeTextView tvDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance1 == null) {
        break missingId;
      }

      id = R.id.tv_distance_2;
      ShapeTextView tvDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_distance_3;
      ShapeTextView tvDistance3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance3 == null) {
        break missingId;
      }

      id = R.id.tv_distance_4;
      ShapeTextView tvDistance4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance4 == null) {
        break missingId;
      }

      id = R.id.tv_distance_5;
      ShapeTextView tvDistance5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance5 == null) {
        break missingId;
      }

      id = R.id.tv_order_0;
      ShapeTextView tvOrder0 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder0 == null) {
        break missingId;
      }

      id = R.id.tv_order_1;
      ShapeTextView tvOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder1 == null) {
        break missingId;
      }

      id = R.id.tv_order_2;
      ShapeTextView tvOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder2 == null) {
        break missingId;
      }

      id = R.id.tv_order_3;
      ShapeTextView tvOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder3 == null) {
        break missingId;
      }

      // The subscribe group here and the task group below have three lookups each, with ids ending
      // _0 to _2.
      id = R.id.tv_subscribe_0;
      ShapeTextView tvSubscribe0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe0 == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_1;
      ShapeTextView tvSubscribe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe1 == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_2;
      ShapeTextView tvSubscribe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe2 == null) {
        break missingId;
      }

      id = R.id.tv_task_0;
      ShapeTextView tvTask0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask0 == null) {
        break missingId;
      }

      id = R.id.tv_task_1;
      ShapeTextView tvTask1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1 == null) {
        break missingId;
      }

      id = R.id.tv_task_2;
      ShapeTextView tvTask2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2 == null) {
        break missingId;
      }

      // The confirm button is checked last, so it is reported only when all twenty-six earlier
      // views were found.
      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new PopupDentalFilterBinding((ShapeLinearLayout) rootView, flBind, flDistance,
          flIsSubscribe, flIsTask, flOrder, tvBind0, tvBind1, tvBind2, tvBind3, tvBind4,
          tvDistance0, tvDistance1, tvDistance2, tvDistance3, tvDistance4, tvDistance5, tvOrder0,
          tvOrder1, tvOrder2, tvOrder3, tvSubscribe0, tvSubscribe1, tvSubscribe2, tvTask0, tvTask1,
          tvTask2, tvYes);
    }
    // Runs only after a break, when id holds the first absent view; getResourceName throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat builds the message; for example, when tv_yes is absent it reads "Missing
    // required view with ID: " followed by the full name ending in id/tv_yes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
