/*
 * Binds the goddess result layout, whose root is a ConstraintLayout, resolving a group, a
 * certificate image, the title bar binding and two text views. Inflation via either overload
 * reaches bind, which looks up all five IDs in a fixed order and throws on the first one missing.
 * The returned object only exists when every view was found.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ActivityGoddessResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupFailed is a ConstraintLayout Group, a helper that controls the visibility of the views it
   * references as one unit.
   */
  @NonNull
  public final Group groupFailed;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvMessage;

  private ActivityGoddessResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFailed, @NonNull ImageView ivCertificate,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvApprove, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.groupFailed = groupFailed;
    this.ivCertificate = ivCertificate;
    this.titleBar = titleBar;
    this.tvApprove = tvApprove;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoddessResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoddessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_goddess_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoddessResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each findViewById, so after a break it still holds the ID that
      // came back null. For example, it holds R.id.tv_approve when the first three lookups
      // succeed.
      id = R.id.group_failed;
      Group groupFailed = rootView.findViewById(id);
      if (groupFailed == null) {
        break missingId;
      }

      id = R.id.iv_certificate;
      ImageView ivCertificate = rootView.findViewById(id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_approve;
      TextView tvApprove = rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast matches the ConstraintLayout returned by getRoot; a root of any other class
      // throws ClassCastException.
      return new ActivityGoddessResultBinding((ConstraintLayout) rootView, groupFailed,
          ivCertificate, binding_titleBar, tvApprove, tvMessage);
    }
    // The message uses the resource name instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
