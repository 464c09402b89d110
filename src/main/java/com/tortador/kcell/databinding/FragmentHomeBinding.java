/*
 * Wraps the view tree of the fragment_home layout and keeps typed references to ten views in it:
 * three recycler views, three material text views, a nested scroll view, an image view, a linear
 * layout and a progress bar. Both inflate overloads create the tree and pass its root to bind,
 * which resolves the ten children one after another by id. Construction succeeds only when all ten
 * are found and the root is a RelativeLayout. The first missing child aborts with a
 * NullPointerException that names its resource.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.tortador.kcell.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts it to RelativeLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView genresArrow;

  @NonNull
  public final RecyclerView genresRecyclerView;

  @NonNull
  public final NestedScrollView homeContent;

  @NonNull
  public final ImageView mainBannerImageView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView melodyNoveltyRecyclerView;

  @NonNull
  public final RecyclerView melodyPopularRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView showAllNovelties;

  @NonNull
  public final MaterialTextView showAllPopular;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView genresArrow, @NonNull RecyclerView genresRecyclerView,
      @NonNull NestedScrollView homeContent, @NonNull ImageView mainBannerImageView,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView melodyNoveltyRecyclerView,
      @NonNull RecyclerView melodyPopularRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView showAllNovelties, @NonNull MaterialTextView showAllPopular) {
    this.rootView = rootView;
    this.genresArrow = genresArrow;
    this.genresRecyclerView = genresRecyclerView;
    this.homeContent = homeContent;
    this.mainBannerImageView = mainBannerImageView;
    this.mainLayout = mainLayout;
    this.melodyNoveltyRecyclerView = melodyNoveltyRecyclerView;
    this.melodyPopularRecyclerView = melodyPopularRecyclerView;
    this.progressBar = progressBar;
    this.showAllNovelties = showAllNovelties;
    this.showAllPopular = showAllPopular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is left detached and receives no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent still supplies layout params, and attachment
    // happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a complete set of
    // views returns from inside it.
    missingId: {
      id = R.id.genres_arrow;
      MaterialTextView genresArrow = ViewBindings.findChildViewById(rootView, id);
      if (genresArrow == null) {
        break missingId;
      }

      id = R.id.genres_recycler_view;
      RecyclerView genresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genresRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_content;
      NestedScrollView homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.main_banner_image_view;
      ImageView mainBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainBannerImageView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.melody_novelty_recycler_view;
      RecyclerView melodyNoveltyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (melodyNoveltyRecyclerView == null) {
        break missingId;
      }

      id = R.id.melody_popular_recycler_view;
      RecyclerView melodyPopularRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (melodyPopularRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_all_novelties;
      MaterialTextView showAllNovelties = ViewBindings.findChildViewById(rootView, id);
      if (showAllNovelties == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all ten ids resolved.
      id = R.id.show_all_popular;
      MaterialTextView showAllPopular = ViewBindings.findChildViewById(rootView, id);
      if (showAllPopular == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, genresArrow, genresRecyclerView,
          homeContent, mainBannerImageView, mainLayout, melodyNoveltyRecyclerView,
          melodyPopularRecyclerView, progressBar, showAllNovelties, showAllPopular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with genres_arrow through main_banner_image_view present but main_layout absent, id
    // holds R.id.main_layout when the block is left. The exception text is then the prefix
    // followed by that id's package-qualified resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
