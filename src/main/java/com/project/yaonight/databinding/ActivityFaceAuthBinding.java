/*
 * Holds typed references to the views of the activity_face_auth layout, plus a nested
 * TitleBarBinding for the title_bar view. Each inflate overload builds R.layout.activity_face_auth
 * and passes its root to bind. Bind resolves each required ID in a fixed order, wraps the
 * title_bar view with TitleBarBinding.bind, and hands everything to the private constructor. The
 * first missing ID ends the lookups with a NullPointerException naming it, so a returned instance
 * has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

public final class ActivityFaceAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * groupGoddess is a ConstraintLayout Group, which applies visibility changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group groupGoddess;

  /**
   * The three Guideline fields are positioning helpers that draw nothing. They are still required,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivFaceAuth;

  @NonNull
  public final ImageView ivGoddessAuth;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * titleBar is a binding object, not a View. Bind finds the title_bar view and wraps it, so that
   * view's children are reached through this field.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * tvCommit is typed as SuperTextView, so tv_commit must use a compatible class in the layout or
   * its assignment in bind fails.
   */
  @NonNull
  public final SuperTextView tvCommit;

  @NonNull
  public final TextView tvFaceAuth;

  @NonNull
  public final TextView tvGoddessAuth;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private; only bind calls it, after every lookup has succeeded, and it stores the arguments
   * without further checks.
   */
  private ActivityFaceAuthBinding(@NonNull LinearLayout rootView, @NonNull Group groupGoddess,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivFaceAuth, @NonNull ImageView ivGoddessAuth, @NonNull ImageView ivLock,
      @NonNull ImageView ivMask, @NonNull StatusBarView statusBar, @NonNull TitleBarBinding titleBar,
      @NonNull SuperTextView tvCommit, @NonNull TextView tvFaceAuth,
      @NonNull TextView tvGoddessAuth, @NonNull TextView tvMessage1, @NonNull TextView tvMessage2,
      @NonNull TextView tvMessage3, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.groupGoddess = groupGoddess;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivFaceAuth = ivFaceAuth;
    this.ivGoddessAuth = ivGoddessAuth;
    this.ivLock = ivLock;
    this.ivMask = ivMask;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvFaceAuth = tvFaceAuth;
    this.tvGoddessAuth = tvGoddessAuth;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the inflater returns the layout root rather than parent, then adds the
   * root to parent when asked. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAuthBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the code after the labeled block knows which ID
    // failed.
    int id;
    missingId: {
      id = R.id.group_goddess;
      Group groupGoddess = rootView.findViewById(id);
      if (groupGoddess == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line1;
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_face_auth;
      ImageView ivFaceAuth = rootView.findViewById(id);
      if (ivFaceAuth == null) {
        break missingId;
      }

      id = R.id.iv_goddess_auth;
      ImageView ivGoddessAuth = rootView.findViewById(id);
      if (ivGoddessAuth == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Taken as a plain View because it is handed to TitleBarBinding.bind instead of being stored
      // directly. Checking for null first means a missing title_bar is reported here under its own
      // ID.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a later ID is missing, the nested binding built here
      // is dropped along with the exception.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_commit;
      SuperTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_face_auth;
      TextView tvFaceAuth = rootView.findViewById(id);
      if (tvFaceAuth == null) {
        break missingId;
      }

      id = R.id.tv_goddess_auth;
      TextView tvGoddessAuth = rootView.findViewById(id);
      if (tvGoddessAuth == null) {
        break missingId;
      }

      id = R.id.tv_message1;
      TextView tvMessage1 = rootView.findViewById(id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_message2;
      TextView tvMessage2 = rootView.findViewById(id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_message3;
      TextView tvMessage3 = rootView.findViewById(id);
      if (tvMessage3 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. binding_titleBar is passed in
      // place of the raw title bar view.
      return new ActivityFaceAuthBinding((LinearLayout) rootView, groupGoddess, guideLine,
          guideLine1, guideLine2, iv1, iv2, iv3, ivFaceAuth, ivGoddessAuth, ivLock, ivMask,
          statusBar, binding_titleBar, tvCommit, tvFaceAuth, tvGoddessAuth, tvMessage1, tvMessage2,
          tvMessage3, tvTitle1, tvTitle2, tvTitle3);
    }
    // Example: if tv_message2 were absent, the lookups stop right after tv_message1 and the
    // message names id/tv_message2. tv_message3 and the title IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
