/*
 * Gives typed access to the views of the item_chat_emojis layout: an image and a name text inside
 * a LinearLayout root. inflate builds the tree and passes it to bind, which finds the two children
 * by id. bind takes llEmojis from the root itself, so a binding from bind holds rootView and
 * llEmojis as the same object.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrolix.yaqishi.R;

public final class ItemChatEmojisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivEmojis;

  /**
   * The same object as rootView, set from the root in bind and not looked up by id.
   */
  @NonNull
  public final LinearLayout llEmojis;

  @NonNull
  public final TextView tvEmojisName;

  private ItemChatEmojisBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivEmojis, @NonNull LinearLayout llEmojis,
      @NonNull TextView tvEmojisName) {
    this.rootView = rootView;
    this.ivEmojis = ivEmojis;
    this.llEmojis = llEmojis;
    this.tvEmojisName = tvEmojisName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root layout params, and attaching is done afterwards. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmojisBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view; id holds its resource id.
    int id;
    missingId: {
      // iv_emojis is checked first, so it is reported even when tv_emojis_name is also missing.
      id = R.id.iv_emojis;
      SimpleDraweeView ivEmojis = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojis == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly. This step cannot leave a null, so id is
      // not updated, and a root that is not a LinearLayout throws ClassCastException before
      // tv_emojis_name is searched.
      LinearLayout llEmojis = (LinearLayout) rootView;

      id = R.id.tv_emojis_name;
      TextView tvEmojisName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojisName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llEmojis.
      return new ItemChatEmojisBinding((LinearLayout) rootView, ivEmojis, llEmojis, tvEmojisName);
    }
    // For example, a missing tv_emojis_name gives a message ending in "id/tv_emojis_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
