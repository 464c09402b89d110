/*
 * Binds the views of the fragment_search layout to typed final fields, including two
 * RecyclerViews, several text and container views, and an included search layout with its own
 * binding. The inflate overloads inflate the layout and then call bind. bind looks up each child
 * in a fixed order and throws on the first one missing. The root itself is exposed twice: once
 * through getRoot and once as rootLayout.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

/**
 * Fields are final and set once by the private constructor, which only bind calls, so an instance
 * is complete from the moment it exists.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allMelodies;

  @NonNull
  public final TextView artistNothingIsFoundTextView;

  @NonNull
  public final RecyclerView contentArtistLayout;

  @NonNull
  public final RecyclerView contentMelodiesLayout;

  @NonNull
  public final TextView findMelodyTextView;

  /**
   * Binding of an included layout rather than a raw view; the search controls inside it are
   * reached through this object.
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final TextView melodyNothingIsFoundTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as getRoot(); bind fills it from the root itself rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout searchArtistLayout;

  @NonNull
  public final LinearLayout searchMelodyLayout;

  @NonNull
  public final LinearLayout searchResults;

  /**
   * Stores references only; every null case was handled in bind before this runs.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView allMelodies,
      @NonNull TextView artistNothingIsFoundTextView,
      @NonNull RecyclerView contentArtistLayout,
      @NonNull RecyclerView contentMelodiesLayout,
      @NonNull TextView findMelodyTextView, @NonNull LayoutSearchBinding layoutSearch,
      @NonNull TextView melodyNothingIsFoundTextView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout searchArtistLayout,
      @NonNull LinearLayout searchMelodyLayout, @NonNull LinearLayout searchResults) {
    this.rootView = rootView;
    this.allMelodies = allMelodies;
    this.artistNothingIsFoundTextView = artistNothingIsFoundTextView;
    this.contentArtistLayout = contentArtistLayout;
    this.contentMelodiesLayout = contentMelodiesLayout;
    this.findMelodyTextView = findMelodyTextView;
    this.layoutSearch = layoutSearch;
    this.melodyNothingIsFoundTextView = melodyNothingIsFoundTextView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.searchArtistLayout = searchArtistLayout;
    this.searchMelodyLayout = searchMelodyLayout;
    this.searchResults = searchResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the result has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which bind requires; parent here
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, since addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Stops at the first lookup that fails; e.g. if content_melodies_layout is absent, the first
    // three succeed, id is left as R.id.content_melodies_layout, and nothing after it is tried.
    missingId: {
      id = R.id.all_melodies;
      TextView allMelodies = ViewBindings.findChildViewById(rootView, id);
      if (allMelodies == null) {
        break missingId;
      }

      id = R.id.artist_nothing_is_found_text_view;
      TextView artistNothingIsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (artistNothingIsFoundTextView == null) {
        break missingId;
      }

      id = R.id.content_artist_layout;
      RecyclerView contentArtistLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentArtistLayout == null) {
        break missingId;
      }

      id = R.id.content_melodies_layout;
      RecyclerView contentMelodiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentMelodiesLayout == null) {
        break missingId;
      }

      id = R.id.find_melody_text_view;
      TextView findMelodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (findMelodyTextView == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Fetched as a plain View because it is the root of an included layout, then wrapped by that
      // layout's own binding.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      LayoutSearchBinding binding_layoutSearch = LayoutSearchBinding.bind(layoutSearch);

      id = R.id.melody_nothing_is_found_text_view;
      TextView melodyNothingIsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (melodyNothingIsFoundTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root, not found by id, so it can never trigger the missing-view path and id
      // is not updated for it; a root of another type throws ClassCastException here, before the
      // last three lookups.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.search_artist_layout;
      LinearLayout searchArtistLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchArtistLayout == null) {
        break missingId;
      }

      id = R.id.search_melody_layout;
      LinearLayout searchMelodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMelodyLayout == null) {
        break missingId;
      }

      id = R.id.search_results;
      LinearLayout searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as rootLayout.
      return new FragmentSearchBinding((RelativeLayout) rootView, allMelodies,
          artistNothingIsFoundTextView, contentArtistLayout, contentMelodiesLayout,
          findMelodyTextView, binding_layoutSearch, melodyNothingIsFoundTextView, progressBar,
          rootLayout, searchArtistLayout, searchMelodyLayout, searchResults);
    }
    // Converts the id left by the break into its resource name, so the thrown message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
