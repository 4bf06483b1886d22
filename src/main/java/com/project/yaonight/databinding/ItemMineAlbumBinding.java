/*
 * Wraps the item_mine_album layout, whose ConstraintLayout root contains one RoundedImageView
 * exposed as ivAlbum. inflate builds the tree and passes it to bind, which throws rather than
 * return a binding without that view.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.project.yaonight.R;

public final class ItemMineAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAlbum;

  private ItemMineAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAlbum) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; when attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only mean iv_album was absent, so the message below always
    // names it.
    missingId: {
      id = R.id.iv_album;
      RoundedImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemMineAlbumBinding((ConstraintLayout) rootView, ivAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
