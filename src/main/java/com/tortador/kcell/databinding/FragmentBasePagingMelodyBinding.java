/*
 * Wraps the view tree of the fragment_base_paging_melody layout and keeps typed references to its
 * recycler view and progress bar, so callers need no id lookups of their own. Both inflate
 * overloads build the tree and pass its root to bind. bind resolves each required child by id,
 * casts the root to RelativeLayout, and throws with the resource name of the first child it cannot
 * find. The same root object is reachable both through getRoot and through the rootViewGroup
 * field.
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

public final class FragmentBasePagingMelodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootViewGroup;

  private FragmentBasePagingMelodyBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentBasePagingMelodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePagingMelodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_base_paging_melody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePagingMelodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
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

      RelativeLayout rootViewGroup = (RelativeLayout) rootView;

      return new FragmentBasePagingMelodyBinding((RelativeLayout) rootView, contentRecyclerView,
          progressBar, rootViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when content_recycler_view is found but progress_bar is not, id still holds
    // R.id.progress_bar at the break, so the message carries that entry's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
