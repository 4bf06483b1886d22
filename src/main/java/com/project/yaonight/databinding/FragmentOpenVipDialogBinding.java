/*
 * Binds the fragment_open_vip_dialog layout to a LinearLayout root and two ImageViews, iv_open and
 * iv_close. The constructor is private, so an instance comes only from bind, called directly or
 * through either inflate overload. bind builds one only after both views are found.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class FragmentOpenVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivClose;

  private FragmentOpenVipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpen, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so root stays the inflated LinearLayout.
    // addView then attaches it by hand when asked.
    View root = inflater.inflate(R.layout.fragment_open_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenVipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new FragmentOpenVipDialogBinding((LinearLayout) rootView, ivOpen, ivClose);
    }
    // This line is reached only by a break, with id holding the lookup that failed. For example, a
    // missing iv_close gives a message ending in its resource name, such as package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
