/*
 * Binds the fragment_base_melody_list layout: a RelativeLayout root holding a RecyclerView and a
 * ProgressBar. inflate inflates without attaching, adds the root to the parent if asked, and then
 * calls bind. bind looks up both children by id and throws with the name of the first one missing.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class FragmentBaseMelodyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView; bind assigns it from the root instead of by a lookup.
   */
  @NonNull
  public final RelativeLayout rootViewGroup;

  private FragmentBaseMelodyListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootViewGroup) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.progressBar = progressBar;
    this.rootViewGroup = rootViewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMelodyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMelodyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_melody_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMelodyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is reused here instead of looked up, so this field can never be missing and no id
      // check comes before it. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rootViewGroup = (RelativeLayout) rootView;

      return new FragmentBaseMelodyListBinding((RelativeLayout) rootView, contentRecyclerView,
          progressBar, rootViewGroup);
    }
    // id holds the id of the failed lookup: content_recycler_view if the list is missing,
    // otherwise progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
