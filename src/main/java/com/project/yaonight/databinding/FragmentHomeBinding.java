/*
 * Binds the home fragment layout to ten typed views under a LinearLayout root, including a
 * MagicIndicator, a ViewPager2 and several ImageViews, TextViews and nested LinearLayouts. inflate
 * builds the tree and defers to bind, which looks each child up by ID in field order and returns
 * an instance only when all ten are present. The nested LinearLayouts viewCount and viewOpenVip
 * are ordinary children found by ID, separate from the root, which is reachable only through
 * getRoot.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Matches the layout ID imageView2 as it stands; bind looks it up first, so it is the ID
   * reported if the layout has none of these views.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final LinearLayout viewCount;

  @NonNull
  public final LinearLayout viewOpenVip;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView ivSearch, @NonNull ImageView ivView, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvFilter, @NonNull TextView tvOpenVip,
      @NonNull LinearLayout viewCount, @NonNull LinearLayout viewOpenVip,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvFilter = tvFilter;
    this.tvOpenVip = tvOpenVip;
    this.viewCount = viewCount;
    this.viewOpenVip = viewOpenVip;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the XML root are dropped, so the returned root carries no
    // params from the layout file until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added manually afterward, so
    // bind always receives the inflated root rather than the parent that inflating with attach
    // would return.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // If any of the ten lookups fails, control leaves the block with id set to that view's ID; the
    // return at the end of the block is the only way out without an exception.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.view_count;
      LinearLayout viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_open_vip;
      LinearLayout viewOpenVip = rootView.findViewById(id);
      if (viewOpenVip == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups have passed.
      return new FragmentHomeBinding((LinearLayout) rootView, imageView2, ivSearch, ivView, tabLayout,
          tvDesc, tvFilter, tvOpenVip, viewCount, viewOpenVip, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
