/*
 * Gives typed access to R.layout.activity_destroy_account: a ConstraintLayout root holding a
 * ShapeConstraintLayout and a TitleBar, looked up by id. inflate builds the tree and passes it to
 * bind. bind returns an instance only when both children are present and otherwise throws with the
 * missing id's resource name.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dalrolix.yaqishi.R;

public final class ActivityDestroyAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCall;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDestroyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clCall, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clCall = clCall;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only supplies layout params, and attaching is
    // the separate addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_destroy_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroyAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the throw, and id still names that view. cl_call is checked first,
    // so if both ids are absent, cl_call is the one reported.
    missingId: {
      id = R.id.cl_call;
      ShapeConstraintLayout clCall = ViewBindings.findChildViewById(rootView, id);
      if (clCall == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast follows both lookups. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      return new ActivityDestroyAccountBinding((ConstraintLayout) rootView, clCall, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for the missing view. The text carries the full resource name
    // that getResourceName built from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
