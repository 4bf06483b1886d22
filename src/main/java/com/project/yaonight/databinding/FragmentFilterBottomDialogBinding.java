/*
 * Binds the filter bottom dialog layout, giving typed access to three RangeSeekBar views, two
 * SwitchMaterial toggles and three TextViews under a LinearLayout root. Construction goes through
 * bind, either directly with an existing view or via inflate, and bind checks all eight children
 * in a fixed order before creating the instance. The fields are final and filled only after every
 * lookup succeeds, so callers can read them without null checks. The binding holds view references
 * only; the current seek bar ranges and switch states are read from those views.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jaygoo.widget.RangeSeekBar;
import com.project.yaonight.R;

public final class FragmentFilterBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar seekBarAge;

  @NonNull
  public final RangeSeekBar seekBarHeight;

  @NonNull
  public final RangeSeekBar seekBarWidth;

  @NonNull
  public final SwitchMaterial switchOnline;

  @NonNull
  public final SwitchMaterial switchSameCity;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  /**
   * Private so instances only come from bind, which passes each argument only after finding it as
   * a non-null view under rootView.
   */
  private FragmentFilterBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar seekBarAge, @NonNull RangeSeekBar seekBarHeight,
      @NonNull RangeSeekBar seekBarWidth, @NonNull SwitchMaterial switchOnline,
      @NonNull SwitchMaterial switchSameCity, @NonNull TextView tvCancel, @NonNull TextView tvReset,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.seekBarAge = seekBarAge;
    this.seekBarHeight = seekBarHeight;
    this.seekBarWidth = seekBarWidth;
    this.switchOnline = switchOnline;
    this.switchSameCity = switchSameCity;
    this.tvCancel = tvCancel;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added here
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in field order; id always holds the ID of the lookup in progress, so a break
    // after switch_online returns null reports switch_online even if later views such as tv_cancel
    // are missing too.
    missingId: {
      id = R.id.seek_bar_age;
      RangeSeekBar seekBarAge = rootView.findViewById(id);
      if (seekBarAge == null) {
        break missingId;
      }

      id = R.id.seek_bar_height;
      RangeSeekBar seekBarHeight = rootView.findViewById(id);
      if (seekBarHeight == null) {
        break missingId;
      }

      id = R.id.seek_bar_width;
      RangeSeekBar seekBarWidth = rootView.findViewById(id);
      if (seekBarWidth == null) {
        break missingId;
      }

      id = R.id.switch_online;
      SwitchMaterial switchOnline = rootView.findViewById(id);
      if (switchOnline == null) {
        break missingId;
      }

      id = R.id.switch_same_city;
      SwitchMaterial switchSameCity = rootView.findViewById(id);
      if (switchSameCity == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new FragmentFilterBottomDialogBinding((LinearLayout) rootView, seekBarAge,
          seekBarHeight, seekBarWidth, switchOnline, switchSameCity, tvCancel, tvReset, tvSure);
    }
    // getResourceName yields the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
