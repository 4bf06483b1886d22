/*
 * Binds activity_choice_photo: a Toolbar, a tv_sure TextView and a ViewPager2 under a FrameLayout
 * root. There is no title bar include, so bind makes three plain lookups in order and throws for
 * the first one missing.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.project.yaonight.R;

public final class ActivityChoicePhotoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout without a cast at call sites.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; built only by bind, once all three views exist.
   */
  private ActivityChoicePhotoBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvSure, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvSure = tvSure;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's own root for bind; parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_choice_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoicePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // This id is viewPager2 in camel case, unlike the snake_case ids before it.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so another root type throws ClassCastException.
      return new ActivityChoicePhotoBinding((FrameLayout) rootView, toolbar, tvSure, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
