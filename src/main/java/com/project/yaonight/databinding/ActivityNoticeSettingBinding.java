/*
 * Binds the notice settings layout, R.layout.activity_notice_setting, exposing the title bar
 * binding and a Material switch. Either inflate overload leads to bind, which looks up both IDs
 * and throws with the resource name of the first one not found.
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

public final class ActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * SwitchMaterial is the Material Components switch, so callers read or set its checked state
   * through the usual CompoundButton methods.
   */
  @NonNull
  public final SwitchMaterial switchNotice;

  private ActivityNoticeSettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull SwitchMaterial switchNotice) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.switchNotice = switchNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root. addView below attaches it when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // id now holds R.id.switch_notice, so a missing switch is reported by that name rather than
      // the title bar's.
      id = R.id.switch_notice;
      SwitchMaterial switchNotice = rootView.findViewById(id);
      if (switchNotice == null) {
        break missingId;
      }

      return new ActivityNoticeSettingBinding((LinearLayout) rootView, binding_titleBar, switchNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
