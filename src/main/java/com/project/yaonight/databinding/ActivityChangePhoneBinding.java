/*
 * Binds activity_change_phone: an included title bar, two EditTexts (edit_text_phone,
 * edit_text_verify_code) and two TextViews under a LinearLayout root. Callers either inflate it or
 * bind an existing tree; either way, bind resolves title_bar, edit_text_phone,
 * edit_text_verify_code, tv_get_verify_code and tv_sure in order and stops at the first absent id
 * with a NullPointerException naming it.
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

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; BaseActivity passes this view to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextVerifyCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; the final fields are set once, from the views that bind found.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull EditText editTextPhone, @NonNull EditText editTextVerifyCode, @NonNull TextView tvGetVerifyCode, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.editTextPhone = editTextPhone;
    this.editTextVerifyCode = editTextVerifyCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true the root is appended to parent,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // id tracks the step in progress, so the shared failure path knows which view was missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.edit_text_phone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.edit_text_verify_code;
      EditText editTextVerifyCode = rootView.findViewById(id);
      if (editTextVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, binding_titleBar, editTextPhone, editTextVerifyCode, tvGetVerifyCode, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout that lacks edit_text_verify_code fails at the third step, after the title
    // bar has already been bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
