/*
 * Inflates or wraps the item_comment_meesage layout and keeps its root ConstraintLayout with one
 * ImageView and four TextView children as final fields. Both inflate overloads pass the inflated
 * root to bind, which checks all five children before building the instance, so callers can fill
 * the fields without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ItemCommentMeesageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCommentMeesageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvCheck, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCheck = tvCheck;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentMeesageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMeesageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater attaching while a given parent still sets layout params; the view
    // is attached by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_meesage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMeesageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported below.
    int id;
    // Lookups run iv_avatar, tv_check, tv_content, tv_name, tv_time and stop at the first null;
    // e.g. if tv_content is missing, id equals R.id.tv_content at the break, so that name is
    // reported and tv_name and tv_time are never searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemCommentMeesageBinding((ConstraintLayout) rootView, ivAvatar, tvCheck,
          tvContent, tvName, tvTime);
    }
    // getResourceName turns the id left from the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
