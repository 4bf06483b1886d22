/*
 * Inflates or wraps the item_choice_photo layout and holds its root ConstraintLayout with two
 * ImageView children and one TextView as final fields. Both inflate overloads end in bind, which
 * resolves every child before building the instance, or throws a NullPointerException naming the
 * first child it could not find.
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

public final class ItemChoicePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  private ItemChoicePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkBox,
      @NonNull ImageView imageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach mean the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params while false prevents automatic attaching; attaching is done by
    // hand below, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choice_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoicePhotoBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported below.
    int id;
    // Checked in the order checkBox, imageView, tv_title; e.g. with imageView missing, id is
    // R.id.imageView at the break and tv_title is not looked up.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemChoicePhotoBinding((ConstraintLayout) rootView, checkBox, imageView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
