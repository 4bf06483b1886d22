/*
 * Gives typed, non-null references to the views of the activity_perfect_personal_data layout, so
 * the screen using it reads fields instead of calling findViewById itself. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind finds eighteen child views
 * by id, casts each to its declared class, and hands them with the root to the private
 * constructor. A missing id stops binding with an exception, so a partly filled instance is never
 * returned.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.lihang.ShadowLayout;
import com.project.yaonight.R;

public final class ActivityPerfectPersonalDataBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; bind casts the incoming root to
   * LinearLayout, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final EditText editTextWechat;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final SuperTextView tvComplete;

  @NonNull
  public final ConstraintLayout viewAdd;

  @NonNull
  public final ConstraintLayout viewAddVideo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final LinearLayout viewMyVideo;

  @NonNull
  public final LinearLayout viewWechat;

  /**
   * Private so that instances come from bind, which has already null-checked every argument before
   * calling this.
   */
  private ActivityPerfectPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextTextPersonName, @NonNull EditText editTextWechat,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAddVideo, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivVideoBg, @NonNull ShadowLayout shadowLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvBirthday, @NonNull TextView tvCity,
      @NonNull SuperTextView tvComplete, @NonNull ConstraintLayout viewAdd,
      @NonNull ConstraintLayout viewAddVideo, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull LinearLayout viewMyVideo, @NonNull LinearLayout viewWechat) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.editTextWechat = editTextWechat;
    this.ivAdd = ivAdd;
    this.ivAddVideo = ivAddVideo;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivVideoBg = ivVideoBg;
    this.shadowLayout = shadowLayout;
    this.toolBar = toolBar;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvComplete = tvComplete;
    this.viewAdd = viewAdd;
    this.viewAddVideo = viewAddVideo;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewMyVideo = viewMyVideo;
    this.viewWechat = viewWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams generated from a parent, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the parent serves only to build
    // the root's layout params and bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_perfect_personal_data, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after any attach; the lookups search only the subtree under root, not the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectPersonalDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup so that a break leaves id naming the view that
      // failed. A view that exists under this id but has the wrong class throws ClassCastException
      // at the cast instead of breaking.
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = (EditText) rootView.findViewById(id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.editTextWechat;
      EditText editTextWechat = (EditText) rootView.findViewById(id);
      if (editTextWechat == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_video;
      ImageView ivAddVideo = (ImageView) rootView.findViewById(id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = (ImageView) rootView.findViewById(id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = (TextView) rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      SuperTextView tvComplete = (SuperTextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.view_add;
      ConstraintLayout viewAdd = (ConstraintLayout) rootView.findViewById(id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.view_add_video;
      ConstraintLayout viewAddVideo = (ConstraintLayout) rootView.findViewById(id);
      if (viewAddVideo == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View with no cast, so any view class with this id is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_my_video;
      LinearLayout viewMyVideo = (LinearLayout) rootView.findViewById(id);
      if (viewMyVideo == null) {
        break missingId;
      }

      id = R.id.view_wechat;
      LinearLayout viewWechat = (LinearLayout) rootView.findViewById(id);
      if (viewWechat == null) {
        break missingId;
      }

      // Reached once all eighteen lookups have succeeded; the arguments follow the constructor's
      // parameter order, so adding a view means changing both places.
      return new ActivityPerfectPersonalDataBinding((LinearLayout) rootView, editTextTextPersonName,
          editTextWechat, ivAdd, ivAddVideo, ivAvatar, ivBg, ivVideoBg, shadowLayout, toolBar,
          tvBirthday, tvCity, tvComplete, viewAdd, viewAddVideo, viewLine, viewLine2, viewMyVideo,
          viewWechat);
    }
    // Turns the numeric id into its full resource name, e.g. com.project.yaonight:id/iv_add when
    // iv_add is absent, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as an exception rather than a null return, which lets callers treat
    // every public field as set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
