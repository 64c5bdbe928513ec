/*
 * Binds the four child views of the popup_version_update layout: the iv_close image view, the
 * tv_download and tv_store_update text views, and tv_update_content. The inflate methods create
 * the layout and pass its root to bind. bind looks the views up in a fixed order and builds a
 * holder with all of them, or throws for the first one absent. Every field is final and assigned
 * once.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class PopupVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvDownload;

  @NonNull
  public final ShapeTextView tvStoreUpdate;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Private; bind is the sole caller and passes only views it has found.
   */
  private PopupVersionUpdateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ShapeTextView tvDownload,
      @NonNull ShapeTextView tvStoreUpdate, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDownload = tvDownload;
    this.tvStoreUpdate = tvStoreUpdate;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each check below breaks out of this block on null, so the constructor call runs only when
    // all four views exist.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_download;
      ShapeTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_store_update;
      ShapeTextView tvStoreUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      return new PopupVersionUpdateBinding((ShapeLinearLayout) rootView, ivClose, tvDownload,
          tvStoreUpdate, tvUpdateContent);
    }
    // For example, if tv_store_update is missing, iv_close and tv_download are found, id is left
    // at R.id.tv_store_update, and tv_update_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
