/*
 * Binds the fragment_ali layout: three EditText fields, a SuperTextView and two TextViews below a
 * LinearLayout root. inflate builds the tree from the layout resource and hands it to bind. bind
 * resolves six ids in order and constructs the binding only when all of them are present. The
 * fields are final, so re-inflating the layout needs a new binding; an old binding keeps pointing
 * at the old views.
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

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class FragmentAliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final TextView tvAll;

  /**
   * Typed as SuperTextView, so the view under tv_sure must be that class or a subclass. The
   * generic result of findViewById is cast at the assignment in bind, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final SuperTextView tvSure;

  @NonNull
  public final TextView tvTips;

  private FragmentAliBinding(@NonNull LinearLayout rootView, @NonNull EditText editAccount,
      @NonNull EditText editName, @NonNull EditText editTextNumber, @NonNull TextView tvAll,
      @NonNull SuperTextView tvSure, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.editAccount = editAccount;
    this.editName = editName;
    this.editTextNumber = editTextNumber;
    this.tvAll = tvAll;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order edit_account, edit_name, editTextNumber, tv_all, tv_sure, tv_tips.
    // If both edit_name and tv_tips are missing, only edit_name is reported, because the block is
    // left at the first miss.
    missingId: {
      id = R.id.edit_account;
      EditText editAccount = rootView.findViewById(id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = rootView.findViewById(id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      SuperTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentAliBinding((LinearLayout) rootView, editAccount, editName, editTextNumber,
          tvAll, tvSure, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
