/*
 * Binds activity_publish: an EditText for the content, a RecyclerView, a SwitchMaterial, an
 * included title bar and three TextViews. inflate creates the views and calls bind. bind resolves
 * them in field order, wraps the title bar's included root in a TitleBarBinding, and passes
 * everything to the private constructor. The first absent id stops binding with a
 * NullPointerException that carries its resource name.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.project.yaonight.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial switchComment;

  /**
   * Holds a nested binding rather than a View; the title bar's own children are reached through
   * its fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRule;

  /**
   * Private; bind is the way to obtain an instance, and it supplies arguments in this parameter
   * order.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextContent, @NonNull RecyclerView recyclerView,
      @NonNull SwitchMaterial switchComment, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvContentCount, @NonNull TextView tvPublish, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.editTextContent = editTextContent;
    this.recyclerView = recyclerView;
    this.switchComment = switchComment;
    this.titleBar = titleBar;
    this.tvContentCount = tvContentCount;
    this.tvPublish = tvPublish;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent only supplies layout params; a true flag with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_text_content;
      EditText editTextContent = (EditText) rootView.findViewById(id);
      if (editTextContent == null) {
        break missingId;
      }

      // The generic name recycler_view is also used by ActivitySystemMessageBinding; findViewById
      // searches only this root's subtree, so the ids do not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_comment;
      SwitchMaterial switchComment = (SwitchMaterial) rootView.findViewById(id);
      if (switchComment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binds the included layout only after its root passed the null check above.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // id is overwritten after the title bar is bound, so a break here reports tv_content_count,
      // not title_bar.
      id = R.id.tv_content_count;
      TextView tvContentCount = (TextView) rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = (TextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast to work.
      return new ActivityPublishBinding((LinearLayout) rootView, editTextContent, recyclerView,
          switchComment, binding_titleBar, tvContentCount, tvPublish, tvRule);
    }
    // Builds the message from the resource name, e.g. com.project.yaonight:id/tv_rule when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
