/*
 * Binds the inflated activity_edit_my_video layout to five typed views under a LinearLayout root.
 * Both inflate overloads inflate detached, attach by hand when asked, then call bind. bind looks
 * up each id in turn, constructs only when all are found, and otherwise throws naming the first
 * missing id.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityEditMyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer gsyVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final SuperTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind and has passed its lookups.
   */
  private ActivityEditMyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer gsyVideo, @NonNull Toolbar toolbar, @NonNull TextView tvChange,
      @NonNull SuperTextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gsyVideo = gsyVideo;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the layout params unless
    // attachToParent adds the root below. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyVideoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The lookups run in the order gsy_video, toolbar, tv_change, tv_save, tv_title. If toolbar
    // and tv_save were both missing, only toolbar would be reported.
    missingId: {
      id = R.id.gsy_video;
      StandardGSYVideoPlayer gsyVideo = rootView.findViewById(id);
      if (gsyVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_save;
      SuperTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityEditMyVideoBinding((LinearLayout) rootView, gsyVideo, toolbar, tvChange,
          tvSave, tvTitle);
    }
    // The numeric id that was left unresolved becomes its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
