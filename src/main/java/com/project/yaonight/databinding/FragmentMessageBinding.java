/*
 * Binds the message fragment layout to four typed views under a LinearLayout root: an ImageView, a
 * MagicIndicator, a TextView and a ViewPager2. inflate builds the tree and defers to bind, which
 * finds each child by ID in field order and constructs the instance only when all four are
 * present. The tab_layout and vp2 IDs are also looked up by FragmentHomeBinding, but each bind
 * searches only beneath the root it is given.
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
import androidx.viewpager2.widget.ViewPager2;

import com.project.yaonight.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private; every argument comes from bind after its null check, so the public fields are never
   * null.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull MagicIndicator tabLayout, @NonNull TextView tvAllRead, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.tabLayout = tabLayout;
    this.tvAllRead = tvAllRead;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_read;
      TextView tvAllRead = rootView.findViewById(id);
      if (tvAllRead == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayout) rootView, ivSetting, tabLayout, tvAllRead,
          vp2);
    }
    // Only reachable through a break from the block above; the thrown NullPointerException carries
    // the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
