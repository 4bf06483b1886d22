/*
 * Binds the VIP purchase layout, R.layout.activity_open_vip, to a holder with eleven view
 * references: four images, two lists, a title bar binding, three text views and a nested
 * LinearLayout. The short inflate forwards with no parent, the long one inflates and may attach,
 * and both finish in bind. bind searches the tree once per ID in a fixed order and throws on the
 * first one missing. The private constructor only stores what bind found, so every public field is
 * non-null on a returned instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRenew;

  @NonNull
  public final ImageView ivSuperVip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recyclerViewPackage;

  @NonNull
  public final RecyclerView recyclerViewPower;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTime;

  /**
   * viewVip is a LinearLayout found inside the root, distinct from rootView, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout viewVip;

  /**
   * The constructor is private, so bind is the only path to an instance.
   */
  private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRenew, @NonNull ImageView ivSuperVip, @NonNull ImageView ivVip,
      @NonNull RecyclerView recyclerViewPackage, @NonNull RecyclerView recyclerViewPower,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvName, @NonNull TextView tvOpenVip,
      @NonNull TextView tvTime, @NonNull LinearLayout viewVip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRenew = ivRenew;
    this.ivSuperVip = ivSuperVip;
    this.ivVip = ivVip;
    this.recyclerViewPackage = recyclerViewPackage;
    this.recyclerViewPower = recyclerViewPower;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvTime = tvTime;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachToParent true adds it below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups stop at the first null. For example, if the four images and both lists
    // are found but title_bar is not, id is R.id.title_bar, the message names it, and tv_name
    // onward are not searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_renew;
      ImageView ivRenew = rootView.findViewById(id);
      if (ivRenew == null) {
        break missingId;
      }

      id = R.id.iv_super_vip;
      ImageView ivSuperVip = rootView.findViewById(id);
      if (ivSuperVip == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.recycler_view_package;
      RecyclerView recyclerViewPackage = rootView.findViewById(id);
      if (recyclerViewPackage == null) {
        break missingId;
      }

      id = R.id.recycler_view_power;
      RecyclerView recyclerViewPower = rootView.findViewById(id);
      if (recyclerViewPower == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the title bar is wrapped in a nested binding; the other views are stored as found.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_vip;
      LinearLayout viewVip = rootView.findViewById(id);
      if (viewVip == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; another class throws ClassCastException only
      // after all eleven lookups succeed.
      return new ActivityOpenVipBinding((LinearLayout) rootView, ivAvatar, ivRenew, ivSuperVip,
          ivVip, recyclerViewPackage, recyclerViewPower, binding_titleBar, tvName, tvOpenVip,
          tvTime, viewVip);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
