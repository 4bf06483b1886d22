/*
 * Inflates or wraps the item_add_publish layout and keeps its root FrameLayout with four ImageView
 * children and one RoundedImageView as final fields. Both inflate overloads funnel into bind,
 * which checks all five children before building the instance, so callers can use any field
 * without a null check.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.project.yaonight.R;

public final class ItemAddPublishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPhoto;

  private ItemAddPublishBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkBox,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBg, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same attach result while parent
    // still provides layout params; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPublishBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported below.
    int id;
    // The five lookups run in field order and stop at the first null; e.g. if iv_bg is absent
    // while checkBox and iv_add exist, the error names iv_bg and iv_delete and iv_photo are
    // skipped.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemAddPublishBinding((FrameLayout) rootView, checkBox, ivAdd, ivBg, ivDelete,
          ivPhoto);
    }
    // The exception carries the resource name of the one id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
