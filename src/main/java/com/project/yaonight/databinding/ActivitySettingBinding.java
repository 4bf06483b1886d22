/*
 * Binds activity_setting: a custom StatusBarView, an included title bar, three TextViews and
 * twelve ConstraintLayout rows. Both inflate overloads produce the tree and hand its root to bind.
 * bind resolves each id in the order the fields are declared and binds the title bar's included
 * root through TitleBarBinding. It constructs the object only after every lookup succeeds, and a
 * missing id ends binding with a NullPointerException naming that id.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's StatusBarView, so the layout must use that class under R.id.status_bar,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final StatusBarView statusBar;

  /**
   * Nested binding for the included title bar; callers reach its views through its own fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersionName;

  /**
   * The rows are exposed as containers; their children get no fields of their own here.
   */
  @NonNull
  public final ConstraintLayout viewAbout;

  @NonNull
  public final ConstraintLayout viewClearCache;

  @NonNull
  public final ConstraintLayout viewDeleteAccount;

  @NonNull
  public final ConstraintLayout viewFeedBack;

  @NonNull
  public final ConstraintLayout viewLock;

  @NonNull
  public final ConstraintLayout viewLogout;

  @NonNull
  public final ConstraintLayout viewNotify;

  @NonNull
  public final ConstraintLayout viewPhone;

  @NonNull
  public final ConstraintLayout viewPrivacy;

  @NonNull
  public final ConstraintLayout viewPwd;

  @NonNull
  public final ConstraintLayout viewSettingPrivacy;

  @NonNull
  public final ConstraintLayout viewUserPrivacy;

  /**
   * Parameter order matches the argument list in bind, so adding or removing a view means editing
   * the field, this signature, the assignments and that call together.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull StatusBarView statusBar,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvCache, @NonNull TextView tvPhone,
      @NonNull TextView tvVersionName, @NonNull ConstraintLayout viewAbout,
      @NonNull ConstraintLayout viewClearCache, @NonNull ConstraintLayout viewDeleteAccount,
      @NonNull ConstraintLayout viewFeedBack, @NonNull ConstraintLayout viewLock,
      @NonNull ConstraintLayout viewLogout, @NonNull ConstraintLayout viewNotify,
      @NonNull ConstraintLayout viewPhone, @NonNull ConstraintLayout viewPrivacy,
      @NonNull ConstraintLayout viewPwd, @NonNull ConstraintLayout viewSettingPrivacy,
      @NonNull ConstraintLayout viewUserPrivacy) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvCache = tvCache;
    this.tvPhone = tvPhone;
    this.tvVersionName = tvVersionName;
    this.viewAbout = viewAbout;
    this.viewClearCache = viewClearCache;
    this.viewDeleteAccount = viewDeleteAccount;
    this.viewFeedBack = viewFeedBack;
    this.viewLock = viewLock;
    this.viewLogout = viewLogout;
    this.viewNotify = viewNotify;
    this.viewPhone = viewPhone;
    this.viewPrivacy = viewPrivacy;
    this.viewPwd = viewPwd;
    this.viewSettingPrivacy = viewSettingPrivacy;
    this.viewUserPrivacy = viewUserPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from one and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional attach below happens before binding.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order only affects which id is reported: with both status_bar and view_about
      // missing, the message names status_bar.
      id = R.id.status_bar;
      StatusBarView statusBar = (StatusBarView) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because it is the root of an included layout, passed on to
      // TitleBarBinding.bind.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any failure inside this nested bind propagates directly and does not reach the missingId
      // handling below.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // id is reassigned after the title bar is bound, so later breaks report their own ids.
      id = R.id.tv_cache;
      TextView tvCache = (TextView) rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = (TextView) rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.view_about;
      ConstraintLayout viewAbout = (ConstraintLayout) rootView.findViewById(id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_clear_cache;
      ConstraintLayout viewClearCache = (ConstraintLayout) rootView.findViewById(id);
      if (viewClearCache == null) {
        break missingId;
      }

      id = R.id.view_delete_account;
      ConstraintLayout viewDeleteAccount = (ConstraintLayout) rootView.findViewById(id);
      if (viewDeleteAccount == null) {
        break missingId;
      }

      id = R.id.view_feed_back;
      ConstraintLayout viewFeedBack = (ConstraintLayout) rootView.findViewById(id);
      if (viewFeedBack == null) {
        break missingId;
      }

      id = R.id.view_lock;
      ConstraintLayout viewLock = (ConstraintLayout) rootView.findViewById(id);
      if (viewLock == null) {
        break missingId;
      }

      id = R.id.view_logout;
      ConstraintLayout viewLogout = (ConstraintLayout) rootView.findViewById(id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.view_notify;
      ConstraintLayout viewNotify = (ConstraintLayout) rootView.findViewById(id);
      if (viewNotify == null) {
        break missingId;
      }

      id = R.id.view_phone;
      ConstraintLayout viewPhone = (ConstraintLayout) rootView.findViewById(id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      ConstraintLayout viewPrivacy = (ConstraintLayout) rootView.findViewById(id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      ConstraintLayout viewPwd = (ConstraintLayout) rootView.findViewById(id);
      if (viewPwd == null) {
        break missingId;
      }

      id = R.id.view_setting_privacy;
      ConstraintLayout viewSettingPrivacy = (ConstraintLayout) rootView.findViewById(id);
      if (viewSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.view_user_privacy;
      ConstraintLayout viewUserPrivacy = (ConstraintLayout) rootView.findViewById(id);
      if (viewUserPrivacy == null) {
        break missingId;
      }

      // All sixteen child lookups have succeeded here; the root cast requires a LinearLayout at
      // the top of the layout.
      return new ActivitySettingBinding((LinearLayout) rootView, statusBar, binding_titleBar,
          tvCache, tvPhone, tvVersionName, viewAbout, viewClearCache, viewDeleteAccount,
          viewFeedBack, viewLock, viewLogout, viewNotify, viewPhone, viewPrivacy, viewPwd,
          viewSettingPrivacy, viewUserPrivacy);
    }
    // Maps the failed id to its resource name, e.g. com.project.yaonight:id/view_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so each public field is set on any returned
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
