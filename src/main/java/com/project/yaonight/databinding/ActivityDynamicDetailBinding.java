/*
 * Binds the inflated activity_dynamic_detail layout to typed fields, so callers get each required
 * view without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, and bind may also be called alone on a tree that is already inflated. bind looks up all
 * 27 required ids in a fixed order and creates the binding only when every one is found. The first
 * missing id ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  /**
   * Returned only through getRoot. bind casts the view it receives to ConstraintLayout, so a root
   * of any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor. Because bind only constructs after
   * every lookup returned non-null, callers can use these fields without null checks.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View inputPanel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  /**
   * Unlike the other text fields, this is a SuperTextView. The view in the layout must be of that
   * class, or the implicit cast of findViewById's result in bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewEmpty;

  @NonNull
  public final ConstraintLayout viewInput;

  /**
   * The constructor is private, so every instance comes from bind and has passed its lookups.
   * Parameters are stored in the same order as the fields are declared.
   */
  private ActivityDynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull EditText editText, @NonNull View inputPanel,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivChat, @NonNull ImageView ivComment,
      @NonNull ImageView ivFollow, @NonNull ImageView ivMore, @NonNull ImageView ivPraise,
      @NonNull ImageView ivSex, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewComment, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull StatusBarView statusBar, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvDesc,
      @NonNull TextView tvDistance, @NonNull TextView tvEmpty, @NonNull TextView tvName,
      @NonNull TextView tvPraise, @NonNull SuperTextView tvSend, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewEmpty,
      @NonNull ConstraintLayout viewInput) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
    this.inputPanel = inputPanel;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivComment = ivComment;
    this.ivFollow = ivFollow;
    this.ivMore = ivMore;
    this.ivPraise = ivPraise;
    this.ivSex = ivSex;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewComment = recyclerViewComment;
    this.smartRefresh = smartRefresh;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
    this.viewInput = viewInput;
  }

  /**
   * Returns the same root on every call. All the public fields are views inside this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout params from the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only in the branch below.
    // Passing parent still lets the inflater build layout params suited to that parent's type.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // When attachToParent is true, parent must be non-null. When it is false, the root is returned
    // detached even if a parent was given.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants, so the ids may sit at any depth
   * in the tree.
   */
  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still holding the id of that lookup. Only the first missing view is reported:
    // if both tv_send and tv_time were absent, the break at tv_send leaves id as R.id.tv_send, and
    // tv_time is never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_panel;
      View inputPanel = rootView.findViewById(id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_comment;
      RecyclerView recyclerViewComment = rootView.findViewById(id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_send;
      SuperTextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      FrameLayout viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_input;
      ConstraintLayout viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      // This point is reached only when all 27 lookups succeeded.
      return new ActivityDynamicDetailBinding((ConstraintLayout) rootView, container, editText,
          inputPanel, ivAvatar, ivChat, ivComment, ivFollow, ivMore, ivPraise, ivSex,
          nestedScrollView, recyclerViewComment, smartRefresh, statusBar, toolBar, tvComment,
          tvContent, tvDesc, tvDistance, tvEmpty, tvName, tvPraise, tvSend, tvTime, tvTitle,
          viewEmpty, viewInput);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with only some views filled in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
