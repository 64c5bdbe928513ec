/*
 * Inflates the activity_modify_password layout and resolves nine required child views into public
 * final fields, so callers reach them without their own findViewById calls. Both inflate overloads
 * end in bind, and bind can also be called directly on a root that was inflated elsewhere. bind
 * looks up each view by id in a fixed order. It either builds the instance with every view or
 * throws on the first one it cannot find, so a constructed binding never holds a null view.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.dalrolix.yaqishi.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding keeps pointing at the same views for its whole lifetime.
 */
public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOldPasswordLength;

  @NonNull
  public final TextView tvPasswordAgainLength;

  @NonNull
  public final TextView tvPasswordLength;

  @NonNull
  public final ShapeTextView tvSave;

  private ActivityModifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etOldPassword, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvOldPasswordLength,
      @NonNull TextView tvPasswordAgainLength, @NonNull TextView tvPasswordLength,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvOldPasswordLength = tvOldPasswordLength;
    this.tvPasswordAgainLength = tvPasswordAgainLength;
    this.tvPasswordLength = tvPasswordLength;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must place getRoot() in a window or view itself.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without attaching. Attaching, if asked for, happens in the next step
    // instead.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds the listed ids. The root itself must be a ConstraintLayout,
   * or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.et_old_password;
      // The lookup's result type is inferred from the variable. A view that has this id but is of
      // another class fails here with ClassCastException rather than yielding null.
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_old_password_length;
      TextView tvOldPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordLength == null) {
        break missingId;
      }

      id = R.id.tv_password_again_length;
      TextView tvPasswordAgainLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordAgainLength == null) {
        break missingId;
      }

      id = R.id.tv_password_length;
      TextView tvPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLength == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when no break ran, that is, when every lookup returned a view.
      return new ActivityModifyPasswordBinding((ConstraintLayout) rootView, etOldPassword,
          etPassword, etPasswordAgain, scrollView, titleBar, tvOldPasswordLength,
          tvPasswordAgainLength, tvPasswordLength, tvSave);
    }
    // For example, if et_password is present but et_password_again is absent, id still holds
    // R.id.et_password_again when the break lands here. The message then ends with that entry's
    // name in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
