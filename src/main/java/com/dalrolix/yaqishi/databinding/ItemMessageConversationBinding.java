/*
 * Wraps the item_message_conversation layout in a holder that exposes its ConstraintLayout root
 * plus an avatar view, three TextViews and an unread badge. inflate creates the tree and passes
 * the root to bind. bind casts the root, then finds the five children in a fixed order, throwing
 * with the name of the first one absent. rootView and clRoot are the same object.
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
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ItemMessageConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvUnread;

  private ItemMessageConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView ivHead,
      @NonNull TextView tvDateTime, @NonNull TextView tvLastMessage, @NonNull TextView tvTitle,
      @NonNull ShapeTextView tvUnread) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHead = ivHead;
    this.tvDateTime = tvDateTime;
    this.tvLastMessage = tvLastMessage;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; adding to it happens afterward, so bind always
    // gets the conversation item. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_message_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageConversationBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; any other type throws here, before the children are
    // searched.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the order iv_head, tv_date_time, tv_last_message, tv_title, tv_unread, and id
    // is updated before each one. For example, if only tv_unread is absent, the first four succeed
    // and the exception names tv_unread.
    missingId: {
      id = R.id.iv_head;
      // The generic lookup takes its type from this variable, so a view under iv_head that is not
      // a SimpleDraweeView throws ClassCastException rather than returning null.
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      ShapeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ItemMessageConversationBinding((ConstraintLayout) rootView, clRoot, ivHead,
          tvDateTime, tvLastMessage, tvTitle, tvUnread);
    }
    // The failed ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
