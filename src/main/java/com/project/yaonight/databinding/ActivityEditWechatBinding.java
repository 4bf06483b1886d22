/*
 * Binds activity_edit_wechat: an included title bar, an edit_wechat EditText and tv_sure under a
 * LinearLayout root. inflate hands the new tree to bind, which checks title_bar, edit_wechat and
 * tv_sure in order and names the first absent id in a NullPointerException.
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

public final class ActivityEditWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title bar, not a raw View.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final EditText editWechat;

  @NonNull
  public final TextView tvSure;

  private ActivityEditWechatBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull EditText editWechat, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.editWechat = editWechat;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes of the root in XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_wechat, parent, false);
    if (attachToParent) {
      // Only here is the root attached; a null parent with attachToParent true throws at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWechatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the whole tree under rootView, so the ids may sit at any depth.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.edit_wechat;
      EditText editWechat = rootView.findViewById(id);
      if (editWechat == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // All three lookups passed; the root is cast to LinearLayout.
      return new ActivityEditWechatBinding((LinearLayout) rootView, binding_titleBar, editWechat, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
