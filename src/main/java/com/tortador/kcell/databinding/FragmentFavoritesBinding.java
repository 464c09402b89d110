/*
 * Wraps the view tree of the fragment_favorites layout and keeps typed references to its two
 * linear layouts, the favorites recycler view and the progress bar. inflate creates the tree and
 * hands the root to bind, which looks up the four children in a fixed order. bind stops at the
 * first one absent and throws a NullPointerException naming it; otherwise it casts the root to
 * RelativeLayout and builds the binding.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView favoriteContentRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentFavoritesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView favoriteContentRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.emptyLayout = emptyLayout;
    this.favoriteContentRecyclerView = favoriteContentRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Lookups run in field order, so when several children are missing only the first of content,
    // empty_layout, favorite_content_recycler_view and progress_bar is reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.favorite_content_recycler_view;
      RecyclerView favoriteContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, after all
      // four lookups have already succeeded.
      return new FragmentFavoritesBinding((RelativeLayout) rootView, content, emptyLayout,
          favoriteContentRecyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
