/*
 * Inflates the activity_personal_info layout and keeps typed references to its root
 * ConstraintLayout and ten descendants: three ShapeConstraintLayout rows, a SimpleDraweeView, a
 * TitleBar, four TextViews and a ShapeTextView. inflate(inflater) calls the three-argument
 * inflate, which inflates and may attach the root, then calls bind. bind resolves every child and
 * is the only caller of the private constructor, so fields are set once and never left null.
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
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was given to bind, cast to ConstraintLayout, not
   * a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clHead;

  @NonNull
  public final ShapeConstraintLayout clNickname;

  @NonNull
  public final ShapeConstraintLayout clPassword;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding only comes from bind after every argument has been checked non-null; it
   * stores the references and does no lookup of its own.
   */
  private ActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clHead, @NonNull ShapeConstraintLayout clNickname,
      @NonNull ShapeConstraintLayout clPassword, @NonNull SimpleDraweeView ivHead,
      @NonNull TitleBar titleBar, @NonNull TextView tvAccount, @NonNull TextView tvNickname,
      @NonNull TextView tvPassword, @NonNull ShapeTextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clNickname = clNickname;
    this.clPassword = clPassword;
    this.ivHead = ivHead;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
    this.tvPassword = tvPassword;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent, if any, only supplies LayoutParams for the root;
    // attaching is done by the addView below and only on request.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it holds the ID that failed: if
      // tv_save is absent, id equals R.id.tv_save when control leaves the block and the later
      // tv_title lookup never runs.
      id = R.id.cl_head;
      // findChildViewById returns null when rootView is not a ViewGroup and otherwise searches its
      // children and their descendants, so rootView's own ID never matches.
      ShapeConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ShapeConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ShapeConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPersonalInfoBinding((ConstraintLayout) rootView, clHead, clNickname,
          clPassword, ivHead, titleBar, tvAccount, tvNickname, tvPassword, tvSave, tvTitle);
    }
    // Turns the numeric ID into a readable name such as "com.dalrolix.yaqishi:id/cl_head" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null keeps every @NonNull field of a binding set to a
    // real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
