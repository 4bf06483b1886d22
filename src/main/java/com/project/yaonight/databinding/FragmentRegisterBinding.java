/*
 * Binds the root and thirteen child views of the fragment_register layout to typed final fields
 * under a LinearLayout root. The children are a check box, four text inputs, a close image, four
 * SuperTextViews and three TextViews. inflate builds the view tree and hands it to bind, which
 * finds each view by ID in the order the fields are declared. The binding is built only when all
 * thirteen children are found; otherwise bind throws, naming the first absent ID.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editTextInviteCode;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextTextPassword;

  @NonNull
  public final EditText editTextVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final SuperTextView tvFemale;

  @NonNull
  public final SuperTextView tvGetVerifyCode;

  @NonNull
  public final SuperTextView tvMale;

  @NonNull
  public final SuperTextView tvNext;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText editTextInviteCode, @NonNull EditText editTextPhone,
      @NonNull EditText editTextTextPassword, @NonNull EditText editTextVerifyCode,
      @NonNull ImageView ivClose, @NonNull TextView tvAgent, @NonNull SuperTextView tvFemale,
      @NonNull SuperTextView tvGetVerifyCode, @NonNull SuperTextView tvMale,
      @NonNull SuperTextView tvNext, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editTextInviteCode = editTextInviteCode;
    this.editTextPhone = editTextPhone;
    this.editTextTextPassword = editTextTextPassword;
    this.editTextVerifyCode = editTextVerifyCode;
    this.ivClose = ivClose;
    this.tvAgent = tvAgent;
    this.tvFemale = tvFemale;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvMale = tvMale;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent shape the root's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // For example, if editTextPhone is absent, id holds R.id.editTextPhone when the break runs,
    // and every check after it is skipped.
    missingId: {
      id = R.id.checkBox;
      // findViewById searches rootView and its descendants. The result is cast to the local's
      // type, so a view of another class under this ID throws ClassCastException instead of
      // breaking out.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.editTextInviteCode;
      EditText editTextInviteCode = rootView.findViewById(id);
      if (editTextInviteCode == null) {
        break missingId;
      }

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

      id = R.id.tv_agent;
      TextView tvAgent = rootView.findViewById(id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tv_female;
      SuperTextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      SuperTextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_male;
      SuperTextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_next;
      SuperTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentRegisterBinding((LinearLayout) rootView, checkBox, editTextInviteCode,
          editTextPhone, editTextTextPassword, editTextVerifyCode, ivClose, tvAgent, tvFemale,
          tvGetVerifyCode, tvMale, tvNext, tvTips, tvTitle);
    }
    // getResourceName turns the last ID tried into its full resource name, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
