/*
 * Binds fragment_mine, a NestedScrollView root holding seven ImageViews, one RecyclerView,
 * fourteen TextViews, a plain View and a LinearLayout. inflate creates the tree, and bind resolves
 * all twenty-four ids in field order before calling the private constructor, so a returned binding
 * has no null field. The first id that is not found stops the lookups and is reported by name in a
 * NullPointerException. Unlike the LinearLayout-rooted bindings around it, getRoot returns a
 * NestedScrollView, so a caller adding it to a container adds the scroll view itself.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Set by the cast at the end of bind, so the layout's top element must be a NestedScrollView or
   * a subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGoddess;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView iveSetting;

  /**
   * The only list in this layout. The binding stores it without an adapter or layout manager, and
   * a RecyclerView shows no items until a layout manager and an adapter are set.
   */
  @NonNull
  public final RecyclerView recyclerViewAlbum;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGiftBag;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMyDynamic;

  @NonNull
  public final TextView tvMyEvaluate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotoContent2;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUploadPhoto;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvWallet;

  /**
   * Typed as a plain View, so only View methods are available without a cast, and any view class
   * under view_top satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final LinearLayout viewUserInfo;

  /**
   * The twenty-four view parameters follow the root in field order. Fourteen of them share the
   * TextView type, so an argument swapped between two of those would still compile.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGoddess, @NonNull ImageView ivReal, @NonNull ImageView ivSex,
      @NonNull ImageView ivVip, @NonNull ImageView ivVipBg, @NonNull ImageView iveSetting,
      @NonNull RecyclerView recyclerViewAlbum, @NonNull TextView tvAuth, @NonNull TextView tvBlack,
      @NonNull TextView tvDesc, @NonNull TextView tvFollow, @NonNull TextView tvGiftBag,
      @NonNull TextView tvInvite, @NonNull TextView tvMyDynamic, @NonNull TextView tvMyEvaluate,
      @NonNull TextView tvName, @NonNull TextView tvPhotoContent2, @NonNull TextView tvService,
      @NonNull TextView tvUploadPhoto, @NonNull TextView tvVisitor, @NonNull TextView tvWallet,
      @NonNull View viewTop, @NonNull LinearLayout viewUserInfo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGoddess = ivGoddess;
    this.ivReal = ivReal;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.ivVipBg = ivVipBg;
    this.iveSetting = iveSetting;
    this.recyclerViewAlbum = recyclerViewAlbum;
    this.tvAuth = tvAuth;
    this.tvBlack = tvBlack;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvGiftBag = tvGiftBag;
    this.tvInvite = tvInvite;
    this.tvMyDynamic = tvMyDynamic;
    this.tvMyEvaluate = tvMyEvaluate;
    this.tvName = tvName;
    this.tvPhotoContent2 = tvPhotoContent2;
    this.tvService = tvService;
    this.tvUploadPhoto = tvUploadPhoto;
    this.tvVisitor = tvVisitor;
    this.tvWallet = tvWallet;
    this.viewTop = viewTop;
    this.viewUserInfo = viewUserInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the NestedScrollView. An attaching inflate would
    // have returned the parent instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, image views first and view_user_info last. Each findViewById
    // walks from the root, so the cost grows with both the number of ids and the size of the tree.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_goddess;
      ImageView ivGoddess = rootView.findViewById(id);
      if (ivGoddess == null) {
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

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = rootView.findViewById(id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.ive_setting;
      ImageView iveSetting = rootView.findViewById(id);
      if (iveSetting == null) {
        break missingId;
      }

      // The list is found like any other view. Its rows do not exist in this tree yet, so ids
      // inside them are not resolved here.
      id = R.id.recycler_view_album;
      RecyclerView recyclerViewAlbum = rootView.findViewById(id);
      if (recyclerViewAlbum == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = rootView.findViewById(id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift_bag;
      TextView tvGiftBag = rootView.findViewById(id);
      if (tvGiftBag == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_my_dynamic;
      TextView tvMyDynamic = rootView.findViewById(id);
      if (tvMyDynamic == null) {
        break missingId;
      }

      id = R.id.tv_my_evaluate;
      TextView tvMyEvaluate = rootView.findViewById(id);
      if (tvMyEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photo_content2;
      TextView tvPhotoContent2 = rootView.findViewById(id);
      if (tvPhotoContent2 == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo;
      TextView tvUploadPhoto = rootView.findViewById(id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = rootView.findViewById(id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // Matched as a plain View, so no type check applies beyond the id being present.
      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_user_info;
      LinearLayout viewUserInfo = rootView.findViewById(id);
      if (viewUserInfo == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes only after all lookups succeed, so a missing id is
      // reported before a wrong root type would be.
      return new FragmentMineBinding((NestedScrollView) rootView, ivAvatar, ivGoddess, ivReal,
          ivSex, ivVip, ivVipBg, iveSetting, recyclerViewAlbum, tvAuth, tvBlack, tvDesc, tvFollow,
          tvGiftBag, tvInvite, tvMyDynamic, tvMyEvaluate, tvName, tvPhotoContent2, tvService,
          tvUploadPhoto, tvVisitor, tvWallet, viewTop, viewUserInfo);
    }
    // Resolves the failing id's name from the root view's resources for the message, so the
    // binding is never returned partly built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
