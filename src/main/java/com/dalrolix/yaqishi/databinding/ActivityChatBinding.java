/*
 * Connects the activity_chat layout to typed references for its root LinearLayout and twelve child
 * views. These include the message list, the input bar with its send button, two PanelView panels
 * and a socket-status row. inflate hands the built tree to bind. bind resolves every child in
 * alphabetical order and builds an instance only if none is missing. Otherwise it throws, naming
 * the first absent id.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.panel.PanelView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalrolix.yaqishi.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSendMessageBar;

  @NonNull
  public final ConstraintLayout clSocketStatus;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmoticon;

  /**
   * panelEmojis and panelFunctionBoard share the PanelView type but are told apart only by their
   * ids, panel_emojis and panel_function_board.
   */
  @NonNull
  public final PanelView panelEmojis;

  @NonNull
  public final PanelView panelFunctionBoard;

  /**
   * The id refresh_layout is resolved here as a SmartRefreshLayout; the adjust-customer and
   * company-earnings bindings resolve the same id name as PageRefreshLayout, so the type depends
   * on which layout is bound.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSend;

  @NonNull
  public final TextView tvSocketStatus;

  /**
   * Private; the only caller is bind, which passes each view in field order after confirming it is
   * non-null.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSendMessageBar, @NonNull ConstraintLayout clSocketStatus,
      @NonNull ShapeEditText etContent, @NonNull ImageView ivAdd, @NonNull ImageView ivEmoticon,
      @NonNull PanelView panelEmojis, @NonNull PanelView panelFunctionBoard,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMsg,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvSend,
      @NonNull TextView tvSocketStatus) {
    this.rootView = rootView;
    this.clSendMessageBar = clSendMessageBar;
    this.clSocketStatus = clSocketStatus;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivEmoticon = ivEmoticon;
    this.panelEmojis = panelEmojis;
    this.panelFunctionBoard = panelFunctionBoard;
    this.refreshLayout = refreshLayout;
    this.rvMsg = rvMsg;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
    this.tvSocketStatus = tvSocketStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is always the layout root; attaching is
    // done afterward with addView. This requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks out of this block to the throw, skipping the constructor. For
    // example, a layout without iv_add fails after the cl_send_message_bar, cl_socket_status and
    // et_content lookups have succeeded.
    missingId: {
      id = R.id.cl_send_message_bar;
      ConstraintLayout clSendMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (clSendMessageBar == null) {
        break missingId;
      }

      id = R.id.cl_socket_status;
      ConstraintLayout clSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (clSocketStatus == null) {
        break missingId;
      }

      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_emoticon;
      ImageView ivEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.panel_emojis;
      PanelView panelEmojis = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojis == null) {
        break missingId;
      }

      id = R.id.panel_function_board;
      PanelView panelFunctionBoard = ViewBindings.findChildViewById(rootView, id);
      if (panelFunctionBoard == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_socket_status;
      TextView tvSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSocketStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException only after all
      // children have been resolved.
      return new ActivityChatBinding((LinearLayout) rootView, clSendMessageBar, clSocketStatus,
          etContent, ivAdd, ivEmoticon, panelEmojis, panelFunctionBoard, refreshLayout, rvMsg,
          titleBar, tvSend, tvSocketStatus);
    }
    // id still holds the last id tried, and getResourceName turns it into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
