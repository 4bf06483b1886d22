/*
 * Binds the activity_permanent_city layout: three RecyclerViews looked up by id, plus an included
 * title bar whose own views are bound through TitleBarBinding.bind. The inflate overloads create
 * the tree and delegate to bind. bind checks each id in order and throws on the first one that is
 * absent, so the constructor is reached only with every reference present.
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

public final class ActivityPermanentCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCity;

  @NonNull
  public final RecyclerView recyclerViewProvince;

  @NonNull
  public final RecyclerView recyclerViewSelected;

  /**
   * Nested binding for the included title bar, not a View; its root is the view found under
   * R.id.title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityPermanentCityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCity, @NonNull RecyclerView recyclerViewProvince,
      @NonNull RecyclerView recyclerViewSelected, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerViewCity = recyclerViewCity;
    this.recyclerViewProvince = recyclerViewProvince;
    this.recyclerViewSelected = recyclerViewSelected;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermanentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermanentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually if asked; a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_permanent_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermanentCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_city;
      RecyclerView recyclerViewCity = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewCity == null) {
        break missingId;
      }

      id = R.id.recycler_view_province;
      RecyclerView recyclerViewProvince = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewProvince == null) {
        break missingId;
      }

      id = R.id.recycler_view_selected;
      RecyclerView recyclerViewSelected = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSelected == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because this root is handed to TitleBarBinding.bind rather than
      // stored directly.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above. Anything thrown inside TitleBarBinding.bind
      // propagates from that call and does not go through the missingId path.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ActivityPermanentCityBinding((LinearLayout) rootView, recyclerViewCity,
          recyclerViewProvince, recyclerViewSelected, binding_titleBar);
    }
    // Resolves the failed id to its resource name, e.g.
    // com.project.yaonight:id/recycler_view_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
