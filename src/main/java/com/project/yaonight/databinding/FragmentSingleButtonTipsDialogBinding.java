/*
 * Binds the fragment_single_button_tips_dialog layout, a LinearLayout root holding a SuperTextView
 * and a TextView. inflate builds the view tree and hands it to bind. bind finds both children by
 * ID and either returns the binding or throws a NullPointerException naming the absent ID.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class FragmentSingleButtonTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvAction1;

  @NonNull
  public final TextView tvTitle;

  private FragmentSingleButtonTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView tvAction1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAction1 = tvAction1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleButtonTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleButtonTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_single_button_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleButtonTipsDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // tv_action1 is checked before tv_title, so when both are absent the message names tv_action1.
    missingId: {
      id = R.id.tv_action1;
      SuperTextView tvAction1 = rootView.findViewById(id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSingleButtonTipsDialogBinding((LinearLayout) rootView, tvAction1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
