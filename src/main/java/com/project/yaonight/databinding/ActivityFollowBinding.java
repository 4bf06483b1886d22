/*
 * Builds a typed holder for the follow screen's view tree. It either inflates
 * R.layout.activity_follow or takes an existing root, then looks up the list, the refresh wrapper
 * and the title bar by ID and keeps them in final fields. Both inflate overloads end in bind, so
 * every instance is produced by bind and holds only views it found.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityFollowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params to the new root. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view not
    // found. For example, if the list exists but R.id.smartRefresh does not, the message names the
    // refresh layout.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityFollowBinding((LinearLayout) rootView, recyclerView, smartRefresh,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
