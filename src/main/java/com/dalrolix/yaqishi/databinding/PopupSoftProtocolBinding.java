/*
 * Exposes the tv_cancel, tv_protocol_content and tv_yes views of the popup_soft_protocol layout to
 * the code that shows the popup. inflate builds the layout and passes its root to bind. bind
 * resolves the three ids in that order and stores them with the root, so a holder exists only when
 * all three were found.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class PopupSoftProtocolBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvProtocolContent;

  @NonNull
  public final ShapeTextView tvYes;

  private PopupSoftProtocolBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull TextView tvProtocolContent,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvProtocolContent = tvProtocolContent;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSoftProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSoftProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_soft_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a ShapeLinearLayout that
   * holds the three ids.
   */
  @NonNull
  public static PopupSoftProtocolBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, on failure, it identifies the missing view rather than
    // the last one found.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_protocol_content;
      TextView tvProtocolContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolContent == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new PopupSoftProtocolBinding((ShapeLinearLayout) rootView, tvCancel, tvProtocolContent,
          tvYes);
    }
    // Example: with tv_yes missing, the first two lookups pass, the third breaks out, and the
    // message names id/tv_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
