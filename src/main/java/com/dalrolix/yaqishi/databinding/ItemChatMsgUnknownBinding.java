/*
 * Binds the item_chat_msg_unknown row layout. inflate loads the layout and passes its root to
 * bind. bind fetches seven required descendants in order and wraps them, with the root cast to
 * ConstraintLayout, in the private constructor. Content boxes, avatars and plain ImageView icons
 * come in Left and Right pairs, plus one message time label. The first absent id aborts binding
 * with a NullPointerException that carries that id's resource name.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrolix.yaqishi.R;

public final class ItemChatMsgUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentLeft;

  @NonNull
  public final ConstraintLayout clContentRight;

  @NonNull
  public final SimpleDraweeView ivHeadLeft;

  @NonNull
  public final SimpleDraweeView ivHeadRight;

  @NonNull
  public final ImageView ivUnknownLeft;

  @NonNull
  public final ImageView ivUnknownRight;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Reachable only through bind, by which point the root and all seven children are known to be
   * non-null.
   */
  private ItemChatMsgUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentLeft, @NonNull ConstraintLayout clContentRight,
      @NonNull SimpleDraweeView ivHeadLeft, @NonNull SimpleDraweeView ivHeadRight,
      @NonNull ImageView ivUnknownLeft, @NonNull ImageView ivUnknownRight,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.clContentLeft = clContentLeft;
    this.clContentRight = clContentRight;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivUnknownLeft = ivUnknownLeft;
    this.ivUnknownRight = ivUnknownRight;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the row root itself, which bind needs in order to
    // cast it.
    View root = inflater.inflate(R.layout.item_chat_msg_unknown, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgUnknownBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // cl_content_left is checked first, so a layout that lacks every child reports
      // cl_content_left.
      id = R.id.cl_content_left;
      ConstraintLayout clContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (clContentLeft == null) {
        break missingId;
      }

      id = R.id.cl_content_right;
      ConstraintLayout clContentRight = ViewBindings.findChildViewById(rootView, id);
      if (clContentRight == null) {
        break missingId;
      }

      id = R.id.iv_head_left;
      SimpleDraweeView ivHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      SimpleDraweeView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_unknown_left;
      // findChildViewById infers its return type from this declaration, so a view with this id
      // that is not an ImageView fails with ClassCastException at this assignment instead of
      // reaching the null check.
      ImageView ivUnknownLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownLeft == null) {
        break missingId;
      }

      id = R.id.iv_unknown_right;
      ImageView ivUnknownRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownRight == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all seven lookups have
      // passed.
      return new ItemChatMsgUnknownBinding((ConstraintLayout) rootView, clContentLeft,
          clContentRight, ivHeadLeft, ivHeadRight, ivUnknownLeft, ivUnknownRight, tvMessageTime);
    }
    // id still holds the failed lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
