/*
 * Wraps the popup_filter_negotiate layout in an object that exposes its root ConstraintLayout and
 * eight required views as final fields. Callers get an instance from an inflate overload, which
 * creates the tree, or from bind on an existing tree. bind checks each ID in a fixed order and
 * throws on the first missing one, so a returned instance never holds a null view.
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

public final class PopupFilterNegotiateBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clEffectStatus;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ShapeConstraintLayout clNegotiateTimeOrder;

  @NonNull
  public final ShapeEditText etKey;

  @NonNull
  public final TextView tvEffectStatus;

  @NonNull
  public final TextView tvNegotiateTimeOrder;

  @NonNull
  public final ShapeTextView tvReset;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, leaving bind as the single factory and keeping the non-null guarantee on every field.
   */
  private PopupFilterNegotiateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clEffectStatus, @NonNull ConstraintLayout clFooter,
      @NonNull ShapeConstraintLayout clNegotiateTimeOrder, @NonNull ShapeEditText etKey,
      @NonNull TextView tvEffectStatus, @NonNull TextView tvNegotiateTimeOrder,
      @NonNull ShapeTextView tvReset, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clEffectStatus = clEffectStatus;
    this.clFooter = clFooter;
    this.clNegotiateTimeOrder = clNegotiateTimeOrder;
    this.etKey = etKey;
    this.tvEffectStatus = tvEffectStatus;
    this.tvNegotiateTimeOrder = tvNegotiateTimeOrder;
    this.tvReset = tvReset;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: no container layout params are applied and the view is not
   * attached.
   */
  @NonNull
  public static PopupFilterNegotiateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it receives addView.
   */
  @NonNull
  public static PopupFilterNegotiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind must receive; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.popup_filter_negotiate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required ID is absent and ClassCastException when rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static PopupFilterNegotiateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null result the code leaves this block with id pointing at the failed lookup, skipping
    // construction; all eight must succeed to reach the return.
    missingId: {
      id = R.id.cl_effect_status;
      ShapeConstraintLayout clEffectStatus = ViewBindings.findChildViewById(rootView, id);
      if (clEffectStatus == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_negotiate_time_order;
      ShapeConstraintLayout clNegotiateTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (clNegotiateTimeOrder == null) {
        break missingId;
      }

      id = R.id.et_key;
      ShapeEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.tv_effect_status;
      TextView tvEffectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectStatus == null) {
        break missingId;
      }

      id = R.id.tv_negotiate_time_order;
      TextView tvNegotiateTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNegotiateTimeOrder == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      ShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Casting only here means a missing child view is reported before a mismatched root type.
      return new PopupFilterNegotiateBinding((ConstraintLayout) rootView, clEffectStatus, clFooter,
          clNegotiateTimeOrder, etKey, tvEffectStatus, tvNegotiateTimeOrder, tvReset, tvYes);
    }
    // Builds the message from the ID's resource name; if et_key and tv_yes were both missing,
    // et_key is named because it comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
