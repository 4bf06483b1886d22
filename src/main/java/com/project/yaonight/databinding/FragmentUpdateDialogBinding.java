/*
 * Binds the fragment_update_dialog layout to final fields. The layout is a LinearLayout root with
 * three image views, a NumberProgressBar, a TextView and a SuperTextView. Both inflate overloads
 * end in bind, which looks up each child by ID under the root. Only when all six are found is the
 * binding built; otherwise bind throws a NullPointerException naming the first absent ID. Fields
 * are set once in the private constructor and never reassigned.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.project.yaonight.R;

public final class FragmentUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the library's NumberProgressBar; a view of another class under number_progress makes
   * the lookup throw ClassCastException.
   */
  @NonNull
  public final NumberProgressBar numberProgress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final SuperTextView tvUpdate;

  private FragmentUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView4, @NonNull ImageView ivBottom, @NonNull ImageView ivClose,
      @NonNull NumberProgressBar numberProgress, @NonNull TextView tvMessage,
      @NonNull SuperTextView tvUpdate) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.ivBottom = ivBottom;
    this.ivClose = ivClose;
    this.numberProgress = numberProgress;
    this.tvMessage = tvMessage;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id tracks each lookup in turn. For example, if iv_bottom and tv_update are both absent, id
    // is R.id.iv_bottom at the break, and only that name is reported.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.number_progress;
      NumberProgressBar numberProgress = rootView.findViewById(id);
      if (numberProgress == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_update;
      SuperTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new FragmentUpdateDialogBinding((LinearLayout) rootView, imageView4, ivBottom, ivClose,
          numberProgress, tvMessage, tvUpdate);
    }
    // Runs only after a break, so id always holds the ID that was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
