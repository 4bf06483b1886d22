/*
 * Binds fragment_login: three EditText inputs, an ImageView, six TextViews and a LinearLayout
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves eleven
 * ids in a fixed order and only then calls the private constructor, so every field of a returned
 * binding refers to a view in that tree. The binding keeps no state beyond these references.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextTextPassword;

  @NonNull
  public final EditText editTextVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a LinearLayout container rather than a single input, so the layout's view_code element
   * must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout viewCode;

  /**
   * Parameter order matches the field order and the argument order at the end of bind. Because six
   * parameters are TextView, swapping two of them still compiles but binds the wrong views.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextPhone, @NonNull EditText editTextTextPassword, @NonNull EditText editTextVerifyCode, @NonNull ImageView ivClose, @NonNull TextView tvForgot, @NonNull TextView tvGetVerifyCode, @NonNull TextView tvLogin, @NonNull TextView tvRegister, @NonNull TextView tvSwitch, @NonNull TextView tvTitle, @NonNull LinearLayout viewCode) {
    this.rootView = rootView;
    this.editTextPhone = editTextPhone;
    this.editTextTextPassword = editTextTextPassword;
    this.editTextVerifyCode = editTextVerifyCode;
    this.ivClose = ivClose;
    this.tvForgot = tvForgot;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.viewCode = viewCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout parameters from a
    // parent at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added on the next line
    // instead, which keeps root as the inflated layout rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Leaving this block is the only path to the throw below; every successful path returns from
    // inside it.
    missingId: {
      id = R.id.editTextPhone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextTextPassword;
      EditText editTextTextPassword = rootView.findViewById(id);
      if (editTextTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextVerifyCode;
      EditText editTextVerifyCode = rootView.findViewById(id);
      if (editTextVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      TextView tvForgot = rootView.findViewById(id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_code;
      LinearLayout viewCode = rootView.findViewById(id);
      if (viewCode == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, editTextPhone, editTextTextPassword, editTextVerifyCode, ivClose, tvForgot, tvGetVerifyCode, tvLogin, tvRegister, tvSwitch, tvTitle, viewCode);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not in the
    // resources the root view sees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
