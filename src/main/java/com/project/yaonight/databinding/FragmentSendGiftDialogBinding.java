/*
 * Binds the tv_coin, tv_recharge and tv_send TextViews of fragment_send_gift_dialog under a
 * LinearLayout root. Callers reach the views only through a binding created by bind, either on an
 * existing view or after inflate. The three lookups run in field order, and the first miss ends
 * the search with an exception.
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

public final class FragmentSendGiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSend;

  private FragmentSendGiftDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoin,
      @NonNull TextView tvRecharge, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_gift_dialog, parent, false);
    // parent is used only on this branch, so a null parent works as long as attachToParent is
    // false, as in the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null views, which matches
      // the @NonNull fields.
      return new FragmentSendGiftDialogBinding((LinearLayout) rootView, tvCoin, tvRecharge, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name. For example, when only tv_recharge is absent, the
    // message ends in id/tv_recharge.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
