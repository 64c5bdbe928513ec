/*
 * Binds the item_chat_msg_product row layout to typed fields. inflate loads the layout and hands
 * its root to bind. bind looks up nine required descendants by id and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. The views come in Left and Right pairs for
 * the content box, avatar, product cover and product name, plus one message time label. Every
 * reference is final, so a binding stays tied to the view tree it was built from.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrolix.yaqishi.R;

/**
 * Every field is non-null once an instance exists, because bind throws before construction when
 * any view is absent.
 */
public final class ItemChatMsgProductBinding implements ViewBinding {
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
  public final SimpleDraweeView ivProductCoverLeft;

  @NonNull
  public final SimpleDraweeView ivProductCoverRight;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvProductNameLeft;

  @NonNull
  public final TextView tvProductNameRight;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemChatMsgProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentLeft, @NonNull ConstraintLayout clContentRight,
      @NonNull SimpleDraweeView ivHeadLeft, @NonNull SimpleDraweeView ivHeadRight,
      @NonNull SimpleDraweeView ivProductCoverLeft, @NonNull SimpleDraweeView ivProductCoverRight,
      @NonNull TextView tvMessageTime, @NonNull TextView tvProductNameLeft,
      @NonNull TextView tvProductNameRight) {
    this.rootView = rootView;
    this.clContentLeft = clContentLeft;
    this.clContentRight = clContentRight;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivProductCoverLeft = ivProductCoverLeft;
    this.ivProductCoverRight = ivProductCoverRight;
    this.tvMessageTime = tvMessageTime;
    this.tvProductNameLeft = tvProductNameLeft;
    this.tvProductNameRight = tvProductNameRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind then casts;
    // passing true would make inflate return parent instead. Passing parent still lets the root
    // get layout params from it.
    View root = inflater.inflate(R.layout.item_chat_msg_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgProductBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // For example, with cl_content_right and tv_message_time both missing, the block is left at
      // the second lookup and the message names cl_content_right.
      id = R.id.cl_content_left;
      // findChildViewById searches only below rootView and never matches rootView itself.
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

      id = R.id.iv_product_cover_left;
      SimpleDraweeView ivProductCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCoverLeft == null) {
        break missingId;
      }

      id = R.id.iv_product_cover_right;
      SimpleDraweeView ivProductCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCoverRight == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_product_name_left;
      TextView tvProductNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_product_name_right;
      TextView tvProductNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it is
      // reached only after all nine children are found.
      return new ItemChatMsgProductBinding((ConstraintLayout) rootView, clContentLeft,
          clContentRight, ivHeadLeft, ivHeadRight, ivProductCoverLeft, ivProductCoverRight,
          tvMessageTime, tvProductNameLeft, tvProductNameRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
