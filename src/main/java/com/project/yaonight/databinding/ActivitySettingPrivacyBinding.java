/*
 * Binds the privacy settings layout, R.layout.activity_setting_privacy, exposing the title bar
 * binding and a Material switch. Both inflate overloads hand the new root to bind, which looks up
 * the two IDs in order and throws a NullPointerException naming the first one missing.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.project.yaonight.R;

public final class ActivitySettingPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final SwitchMaterial switchHide;

  private ActivitySettingPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull SwitchMaterial switchHide) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.switchHide = switchHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // attaching it. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // Reached only once the title bar was found and bound; if switch_hide is absent, id now
      // names it for the message.
      id = R.id.switch_hide;
      SwitchMaterial switchHide = rootView.findViewById(id);
      if (switchHide == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot.
      return new ActivitySettingPrivacyBinding((LinearLayout) rootView, binding_titleBar, switchHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
