/*
 * Gives typed access to the three TextViews of fragment_photo_choice_dialog, tv_content, tv_item
 * and tv_cancel, under a LinearLayout root. Either inflate overload ends in bind. bind checks the
 * ids in that order and stops at the first one it cannot find, so a constructed binding never
 * holds a null view.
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

import com.project.yaonight.R;

public final class FragmentPhotoChoiceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvCancel;

  private FragmentPhotoChoiceDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvItem, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvItem = tvItem;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards lets one path serve both cases, while
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_photo_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoChoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on failure, it names exactly the view that
      // was missing.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new FragmentPhotoChoiceDialogBinding((LinearLayout) rootView, tvContent, tvItem, tvCancel);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
