/*
 * Holds typed references to the views of the activity_edit_profile layout, so callers use fields
 * instead of repeated findViewById lookups. Either inflate overload builds
 * R.layout.activity_edit_profile and hands its root to bind. Bind looks up every required ID under
 * that root in a fixed order and passes the results to the private constructor. The first ID that
 * is not found stops the lookups and becomes a NullPointerException naming that resource, so a
 * returned instance has every field set. The root must be a LinearLayout, because bind casts it
 * before construction and getRoot returns it with that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lihang.ShadowLayout;
import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

/**
 * Every field is final and assigned once by the constructor, so a binding always refers to the
 * view tree it was bound to. If the layout is inflated again, a new binding must be made for it.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. It is the same object
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * editNickName and editSign are the only EditText fields in this binding. Reading their text
   * later gives what the views hold at that moment.
   */
  @NonNull
  public final EditText editNickName;

  @NonNull
  public final EditText editSign;

  /**
   * The four numbered arrow fields map one to one onto iv_arrow1 through iv_arrow4. Bind only
   * checks that each ID exists with a compatible type, so moving these IDs around in the layout
   * changes which view each field points to without any error here.
   */
  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVideoBg;

  /**
   * statusBar uses the project's StatusBarView type and toolBar the Material toolbar. Both are
   * looked up by ID like every other field, so both must be present in the layout.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Bind fills tv1 and tv2 from tv_1 and tv_2. Those IDs have an underscore before the digit,
   * which the field names drop.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final TextView tvPermanentCity;

  @NonNull
  public final TextView tvPermanentCityLabel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSignLabel;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWeight;

  /**
   * Every view* field is a ConstraintLayout except viewWechat, which is a ShadowLayout. Changing
   * any of these views to another class in the layout makes the matching assignment in bind throw
   * ClassCastException. viewWight comes from view_wight, an ID separate from tv_weight.
   */
  @NonNull
  public final ConstraintLayout viewAvatar;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final ConstraintLayout viewBirthday;

  @NonNull
  public final ConstraintLayout viewCity;

  @NonNull
  public final ConstraintLayout viewHeight;

  @NonNull
  public final ConstraintLayout viewJob;

  @NonNull
  public final ConstraintLayout viewName;

  @NonNull
  public final ConstraintLayout viewObject;

  @NonNull
  public final ConstraintLayout viewPermanentCity;

  @NonNull
  public final ConstraintLayout viewSign;

  @NonNull
  public final ConstraintLayout viewTag;

  @NonNull
  public final ConstraintLayout viewVideoBg;

  @NonNull
  public final ShadowLayout viewWechat;

  @NonNull
  public final ConstraintLayout viewWight;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText editNickName,
      @NonNull EditText editSign, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3, @NonNull ImageView ivArrow4, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivVideoBg, @NonNull StatusBarView statusBar,
      @NonNull MaterialToolbar toolBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvBirthday, @NonNull TextView tvCity, @NonNull TextView tvHeight,
      @NonNull TextView tvJob, @NonNull TextView tvObject, @NonNull TextView tvPermanentCity,
      @NonNull TextView tvPermanentCityLabel, @NonNull TextView tvSave,
      @NonNull TextView tvSignLabel, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat, @NonNull TextView tvWeight, @NonNull ConstraintLayout viewAvatar,
      @NonNull ConstraintLayout viewBg, @NonNull ConstraintLayout viewBirthday,
      @NonNull ConstraintLayout viewCity, @NonNull ConstraintLayout viewHeight,
      @NonNull ConstraintLayout viewJob, @NonNull ConstraintLayout viewName,
      @NonNull ConstraintLayout viewObject, @NonNull ConstraintLayout viewPermanentCity,
      @NonNull ConstraintLayout viewSign, @NonNull ConstraintLayout viewTag,
      @NonNull ConstraintLayout viewVideoBg, @NonNull ShadowLayout viewWechat,
      @NonNull ConstraintLayout viewWight) {
    this.rootView = rootView;
    this.editNickName = editNickName;
    this.editSign = editSign;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivVideoBg = ivVideoBg;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvObject = tvObject;
    this.tvPermanentCity = tvPermanentCity;
    this.tvPermanentCityLabel = tvPermanentCityLabel;
    this.tvSave = tvSave;
    this.tvSignLabel = tvSignLabel;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWeight = tvWeight;
    this.viewAvatar = viewAvatar;
    this.viewBg = viewBg;
    this.viewBirthday = viewBirthday;
    this.viewCity = viewCity;
    this.viewHeight = viewHeight;
    this.viewJob = viewJob;
    this.viewName = viewName;
    this.viewObject = viewObject;
    this.viewPermanentCity = viewPermanentCity;
    this.viewSign = viewSign;
    this.viewTag = viewTag;
    this.viewVideoBg = viewVideoBg;
    this.viewWechat = viewWechat;
    this.viewWight = viewWight;
  }

  /**
   * Returns the stored root with its concrete LinearLayout type, narrowing the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML have no parent to
   * resolve against. The root is not attached anywhere.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attaching false makes the inflater return the layout's own root, with
   * layout params resolved against parent, rather than returning parent. The root is then added by
   * hand when asked. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when this returns, the views are already in the parent's
    // hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a failed lookup it still names the missing view
    // once the labeled block is left.
    int id;
    // Labeled block used as a single exit for failures. Each null result breaks out to the code
    // after the block, while full success returns from inside it. The throw below is therefore
    // reached only when some view is missing.
    missingId: {
      id = R.id.edit_nick_name;
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // variable's type at this assignment, so a view with this ID but an incompatible class fails
      // with ClassCastException instead of the missing-ID error.
      EditText editNickName = rootView.findViewById(id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.edit_sign;
      EditText editSign = rootView.findViewById(id);
      if (editSign == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = rootView.findViewById(id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow4;
      ImageView ivArrow4 = rootView.findViewById(id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = rootView.findViewById(id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_object;
      TextView tvObject = rootView.findViewById(id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.tv_permanent_city;
      TextView tvPermanentCity = rootView.findViewById(id);
      if (tvPermanentCity == null) {
        break missingId;
      }

      id = R.id.tv_permanent_city_label;
      TextView tvPermanentCityLabel = rootView.findViewById(id);
      if (tvPermanentCityLabel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sign_label;
      TextView tvSignLabel = rootView.findViewById(id);
      if (tvSignLabel == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      ConstraintLayout viewAvatar = rootView.findViewById(id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_birthday;
      ConstraintLayout viewBirthday = rootView.findViewById(id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.view_city;
      ConstraintLayout viewCity = rootView.findViewById(id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.view_height;
      ConstraintLayout viewHeight = rootView.findViewById(id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_job;
      ConstraintLayout viewJob = rootView.findViewById(id);
      if (viewJob == null) {
        break missingId;
      }

      id = R.id.view_name;
      ConstraintLayout viewName = rootView.findViewById(id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_object;
      ConstraintLayout viewObject = rootView.findViewById(id);
      if (viewObject == null) {
        break missingId;
      }

      id = R.id.view_permanent_city;
      ConstraintLayout viewPermanentCity = rootView.findViewById(id);
      if (viewPermanentCity == null) {
        break missingId;
      }

      id = R.id.view_sign;
      ConstraintLayout viewSign = rootView.findViewById(id);
      if (viewSign == null) {
        break missingId;
      }

      id = R.id.view_tag;
      ConstraintLayout viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.view_video_bg;
      ConstraintLayout viewVideoBg = rootView.findViewById(id);
      if (viewVideoBg == null) {
        break missingId;
      }

      id = R.id.view_wechat;
      ShadowLayout viewWechat = rootView.findViewById(id);
      if (viewWechat == null) {
        break missingId;
      }

      // Last lookup. A failure earlier in the chain means later lookups never run, so only the
      // first missing ID in this order is reported even when several are absent.
      id = R.id.view_wight;
      ConstraintLayout viewWight = rootView.findViewById(id);
      if (viewWight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type fails here with
      // ClassCastException, after all lookups have already succeeded.
      return new ActivityEditProfileBinding((LinearLayout) rootView, editNickName, editSign,
          ivArrow1, ivArrow2, ivArrow3, ivArrow4, ivAvatar, ivBg, ivVideoBg, statusBar, toolBar,
          tv1, tv2, tvBirthday, tvCity, tvHeight, tvJob, tvObject, tvPermanentCity,
          tvPermanentCityLabel, tvSave, tvSignLabel, tvTag, tvTitle, tvWechat, tvWeight, viewAvatar,
          viewBg, viewBirthday, viewCity, viewHeight, viewJob, viewName, viewObject,
          viewPermanentCity, viewSign, viewTag, viewVideoBg, viewWechat, viewWight);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry. Example: if
    // tv_city were absent, the lookups pass tv_birthday, stop at tv_city, and the message ends
    // with id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned: the caller gets either a complete instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
