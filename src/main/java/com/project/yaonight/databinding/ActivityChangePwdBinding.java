/*
 * Binds activity_change_pwd: an included title bar, three EditTexts (edit_old_pwd, edit_new_pwd,
 * edit_sure_pwd) and tv_sure under a LinearLayout root. inflate always ends in bind, which
 * resolves the five ids in order and throws for the first one absent, so no field of a built
 * instance is null.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final EditText editOldPwd;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editSurePwd;

  @NonNull
  public final TextView tvSure;

  /**
   * The argument order matches the field order.
   */
  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull EditText editOldPwd, @NonNull EditText editNewPwd, @NonNull EditText editSurePwd, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.editOldPwd = editOldPwd;
    this.editNewPwd = editNewPwd;
    this.editSurePwd = editSurePwd;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself, which is what bind needs;
    // attaching afterwards keeps that true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: every failed lookup breaks out to the error path below instead of
    // returning.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.edit_old_pwd;
      EditText editOldPwd = rootView.findViewById(id);
      if (editOldPwd == null) {
        break missingId;
      }

      id = R.id.edit_new_pwd;
      EditText editNewPwd = rootView.findViewById(id);
      if (editNewPwd == null) {
        break missingId;
      }

      id = R.id.edit_sure_pwd;
      EditText editSurePwd = rootView.findViewById(id);
      if (editSurePwd == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityChangePwdBinding((LinearLayout) rootView, binding_titleBar, editOldPwd, editNewPwd, editSurePwd, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
