/*
 * Inflates or wraps the item_album layout, holding its root ConstraintLayout with two
 * RoundedImageView children and one ImageView as final fields. Both inflate overloads pass the
 * inflated root to bind, which finds each child or throws, so a returned binding always has all
 * three children.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.project.yaonight.R;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAlbum;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final RoundedImageView ivMask;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivAlbum,
      @NonNull ImageView ivFire, @NonNull RoundedImageView ivMask) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivFire = ivFire;
    this.ivMask = ivMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater attaching while a given parent still sets layout params; the
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported below.
    int id;
    // Lookups go iv_album, iv_fire, iv_mask; the first missing one leaves the block with id
    // pointing at it, e.g. a missing iv_fire is reported and iv_mask is never searched.
    missingId: {
      id = R.id.iv_album;
      RoundedImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      ImageView ivFire = rootView.findViewById(id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      RoundedImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ItemAlbumBinding((ConstraintLayout) rootView, ivAlbum, ivFire, ivMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
