/*
 * Binds the fragment_user_home_chat_dialog layout, a LinearLayout root with two SuperTextViews and
 * two TextViews, to final fields. Both inflate overloads pass the inflated tree to bind. bind
 * finds each child by ID and either returns the binding or throws a NullPointerException naming
 * the first ID not found.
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

public final class FragmentUserHomeChatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvAction1;

  @NonNull
  public final SuperTextView tvAction2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentUserHomeChatDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView tvAction1, @NonNull SuperTextView tvAction2,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserHomeChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHomeChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_home_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHomeChatDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookup order is tv_action1, tv_action2, tv_message, tv_title; a break leaves id on the first
    // of these that is absent.
    missingId: {
      id = R.id.tv_action1;
      SuperTextView tvAction1 = rootView.findViewById(id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      SuperTextView tvAction2 = rootView.findViewById(id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a LinearLayout.
      return new FragmentUserHomeChatDialogBinding((LinearLayout) rootView, tvAction1, tvAction2,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
