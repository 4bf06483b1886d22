/*
 * Binds fragment_card: four EditText inputs, three TextViews and a SuperTextView under a
 * LinearLayout root. bind checks eight ids in a fixed order and builds the binding only once every
 * one is found; inflate just creates the tree first. The edit_name, editTextNumber, tv_sure and
 * tv_tips ids also appear in FragmentAliBinding. Since findViewById searches only the given root
 * and its descendants, each binding resolves those ids within its own tree.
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

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editBankName;

  @NonNull
  public final EditText editCard;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final SuperTextView tvSure;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes views that bind has already checked for null. Being private, it cannot be called with
   * unchecked arguments from outside the class.
   */
  private FragmentCardBinding(@NonNull LinearLayout rootView, @NonNull EditText editBankName,
      @NonNull EditText editCard, @NonNull EditText editName, @NonNull EditText editTextNumber,
      @NonNull TextView tvBankName, @NonNull TextView tvCity, @NonNull SuperTextView tvSure,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.editBankName = editBankName;
    this.editCard = editCard;
    this.editName = editName;
    this.editTextNumber = editTextNumber;
    this.tvBankName = tvBankName;
    this.tvCity = tvCity;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.fragment_card fixes which layout is read. bind expects that layout's ids, so
    // pointing this at another layout fails in bind unless that layout has all eight.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById returns the first match it meets while walking the tree from rootView, so a
      // duplicated id in the layout binds whichever copy comes first.
      id = R.id.edit_bank_name;
      EditText editBankName = rootView.findViewById(id);
      if (editBankName == null) {
        break missingId;
      }

      id = R.id.edit_card;
      EditText editCard = rootView.findViewById(id);
      if (editCard == null) {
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

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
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

      return new FragmentCardBinding((LinearLayout) rootView, editBankName, editCard, editName,
          editTextNumber, tvBankName, tvCity, tvSure, tvTips);
    }
    // The message names exactly one id, the first missing one in the order above; other ids may
    // also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
