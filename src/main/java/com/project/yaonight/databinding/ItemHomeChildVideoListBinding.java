/*
 * Holds the views of item_home_child_video_list, rooted at a ConstraintLayout, as typed final
 * fields. Twenty are looked up by ID, including an EmptyControlVideo and a plain View, and one
 * more, viewRoot, is the root itself. inflate builds the tree and delegates to bind, and bind can
 * also wrap a tree inflated elsewhere. bind checks each lookup in a fixed order and constructs the
 * binding only when none is null; otherwise it throws with the first absent ID's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;
import com.project.yaonight.widget.EmptyControlVideo;

public final class ItemHomeChildVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyControlVideo gsyVideo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChat;

  /**
   * Typed as plain View, so a widget of any class with this ID binds without a cast failure.
   */
  @NonNull
  public final View ivClick;

  @NonNull
  public final ImageView ivGoddess;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SuperTextView tvOnline;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final LinearLayout viewDesc;

  @NonNull
  public final LinearLayout viewDetail;

  @NonNull
  public final LinearLayout viewLoginTime;

  /**
   * Not searched by ID: bind fills it with the root view, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private; bind is the only caller and passes rootView twice, once as rootView and once as
   * viewRoot.
   */
  private ItemHomeChildVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyControlVideo gsyVideo, @NonNull ImageView ivBg, @NonNull ImageView ivChat,
      @NonNull View ivClick, @NonNull ImageView ivGoddess, @NonNull ImageView ivLike,
      @NonNull ImageView ivReal, @NonNull ImageView ivSex, @NonNull ImageView ivVip,
      @NonNull TextView tvAge, @NonNull TextView tvCity, @NonNull TextView tvKg,
      @NonNull TextView tvLocation, @NonNull TextView tvLoginTime, @NonNull TextView tvName,
      @NonNull SuperTextView tvOnline, @NonNull TextView tvViewCount,
      @NonNull LinearLayout viewDesc, @NonNull LinearLayout viewDetail,
      @NonNull LinearLayout viewLoginTime, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.gsyVideo = gsyVideo;
    this.ivBg = ivBg;
    this.ivChat = ivChat;
    this.ivClick = ivClick;
    this.ivGoddess = ivGoddess;
    this.ivLike = ivLike;
    this.ivReal = ivReal;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvKg = tvKg;
    this.tvLocation = tvLocation;
    this.tvLoginTime = tvLoginTime;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvViewCount = tvViewCount;
    this.viewDesc = viewDesc;
    this.viewDetail = viewDetail;
    this.viewLoginTime = viewLoginTime;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChildVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is forced to false, the inflater uses parent only for layout
    // parameters. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_child_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChildVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChildVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before every lookup the ID is written to id, so a break out of this block leaves id naming
    // the view that came back null. Example: if gsy_video is present but iv_bg is absent, one
    // lookup succeeds, id is R.id.iv_bg at the break, and the remaining eighteen IDs are never
    // looked up.
    missingId: {
      id = R.id.gsy_video;
      // The EmptyControlVideo type is enforced on assignment, so a view of another class with this
      // ID throws ClassCastException instead of reaching the missing-ID path.
      EmptyControlVideo gsyVideo = rootView.findViewById(id);
      if (gsyVideo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_click;
      View ivClick = rootView.findViewById(id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_goddess;
      ImageView ivGoddess = rootView.findViewById(id);
      if (ivGoddess == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_real;
      ImageView ivReal = rootView.findViewById(id);
      if (ivReal == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView tvKg = rootView.findViewById(id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_login_time;
      TextView tvLoginTime = rootView.findViewById(id);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      SuperTextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = rootView.findViewById(id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.view_desc;
      LinearLayout viewDesc = rootView.findViewById(id);
      if (viewDesc == null) {
        break missingId;
      }

      id = R.id.view_detail;
      LinearLayout viewDetail = rootView.findViewById(id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.view_login_time;
      LinearLayout viewLoginTime = rootView.findViewById(id);
      if (viewLoginTime == null) {
        break missingId;
      }

      // viewRoot needs no null check because it is rootView itself, cast once all twenty lookups
      // succeed. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemHomeChildVideoListBinding((ConstraintLayout) rootView, gsyVideo, ivBg, ivChat,
          ivClick, ivGoddess, ivLike, ivReal, ivSex, ivVip, tvAge, tvCity, tvKg, tvLocation,
          tvLoginTime, tvName, tvOnline, tvViewCount, viewDesc, viewDetail, viewLoginTime, viewRoot);
    }
    // Only reached via a break; getResourceName turns the stored numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
