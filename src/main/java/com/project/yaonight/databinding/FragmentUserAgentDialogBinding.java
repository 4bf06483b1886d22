/*
 * Binds the fragment_user_agent_dialog layout, a LinearLayout root holding four TextViews and one
 * SuperTextView, to final fields. inflate builds the tree and passes it to bind, which finds the
 * five children by ID in field order. The binding is built only when all five are present;
 * otherwise bind throws, naming the first absent ID.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class FragmentUserAgentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final SuperTextView tvSure;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private FragmentUserAgentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgent,
      @NonNull TextView tvCancel, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull SuperTextView tvSure) {
    this.rootView = rootView;
    this.tvAgent = tvAgent;
    this.tvCancel = tvCancel;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAgentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAgentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the addView below attaches the root, and it throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_user_agent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAgentDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // For example, if only tv_content2 is absent, tv_agent, tv_cancel and tv_content1 are found.
    // The break then leaves id at R.id.tv_content2, and tv_sure is never looked up.
    missingId: {
      id = R.id.tv_agent;
      TextView tvAgent = rootView.findViewById(id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      SuperTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new FragmentUserAgentDialogBinding((LinearLayout) rootView, tvAgent, tvCancel,
          tvContent1, tvContent2, tvSure);
    }
    // The resource name of the last ID tried goes into the message of the NullPointerException
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
