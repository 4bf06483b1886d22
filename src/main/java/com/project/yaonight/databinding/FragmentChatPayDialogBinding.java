/*
 * Binds the chat pay dialog layout to typed fields: a LinearLayout root, one TextView and three
 * SuperTextView views. Both inflate methods end in bind, which looks up every child by ID once and
 * builds the instance only if all are found. Callers can then read the public fields without
 * further lookups or null checks.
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

public final class FragmentChatPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SuperTextView tvUpdate;

  private FragmentChatPayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView tvCancel, @NonNull SuperTextView tvPay, @NonNull TextView tvTitle,
      @NonNull SuperTextView tvUpdate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching switched off, so the root takes its layout params from parent
    // but is not added; attaching happens on the next line, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_chat_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the first
    // missing view; the lookups run in field order, which decides which ID gets reported when
    // several are absent.
    missingId: {
      id = R.id.tv_cancel;
      SuperTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      SuperTextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      SuperTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new FragmentChatPayDialogBinding((LinearLayout) rootView, tvCancel, tvPay, tvTitle,
          tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
