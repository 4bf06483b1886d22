/*
 * Holds the views of the item_community_child_list layout, whose root is a ShadowLayout, as ten
 * typed final fields. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also be called on a tree that already exists. bind looks up every child by ID before the private
 * constructor runs, so a returned binding never carries a null view. If an ID cannot be found,
 * bind throws an exception instead.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.project.yaonight.R;

public final class ItemCommunityChildListBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final RoundedImageView ivConvert;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final ConstraintLayout viewTips;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ItemCommunityChildListBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivComment, @NonNull RoundedImageView ivConvert,
      @NonNull ImageView ivPraise, @NonNull ImageView ivSex, @NonNull ImageView ivType,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPraiseCount,
      @NonNull ConstraintLayout viewTips) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivConvert = ivConvert;
    this.ivPraise = ivPraise;
    this.ivSex = ivSex;
    this.ivType = ivType;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPraiseCount = tvPraiseCount;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets parent shape the root's layout
    // parameters without adding it. Adding is done below only on request, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_community_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityChildListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that failed. Example:
    // if iv_avatar, iv_comment and iv_convert are found but iv_praise is not, id is R.id.iv_praise
    // at the break and the six IDs after it are never searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_convert;
      RoundedImageView ivConvert = rootView.findViewById(id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.view_tips;
      ConstraintLayout viewTips = rootView.findViewById(id);
      if (viewTips == null) {
        break missingId;
      }

      // The ShadowLayout cast runs only after all ten lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ItemCommunityChildListBinding((ShadowLayout) rootView, ivAvatar, ivComment,
          ivConvert, ivPraise, ivSex, ivType, tvDesc, tvName, tvPraiseCount, viewTips);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so the
    // exception reports only the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
