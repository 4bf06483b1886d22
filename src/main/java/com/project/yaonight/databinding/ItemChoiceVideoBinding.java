/*
 * Inflates or wraps the item_choice_video layout and keeps its root ConstraintLayout with an
 * ImageView, a StandardGSYVideoPlayer and a TextView as final fields. Both inflate overloads route
 * into bind, which finds the player through findViewById like any other child and creates the
 * instance only once all three are found.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ItemChoiceVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final StandardGSYVideoPlayer gsyVideo;

  @NonNull
  public final TextView tvTitle;

  private ItemChoiceVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkBox,
      @NonNull StandardGSYVideoPlayer gsyVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.gsyVideo = gsyVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so it gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater only borrows layout params from parent; the manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_choice_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceVideoBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported below.
    int id;
    // Lookups stop at the first null with id set to it; e.g. if gsy_video is absent the error
    // names gsy_video and tv_title is never searched.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.gsy_video;
      StandardGSYVideoPlayer gsyVideo = rootView.findViewById(id);
      if (gsyVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException.
      return new ItemChoiceVideoBinding((ConstraintLayout) rootView, checkBox, gsyVideo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
