/*
 * Wraps the view tree of the fragment_my_melodies layout and keeps typed references to its
 * recycler view and progress bar. Both inflate overloads create the tree and hand the root to
 * bind, which looks the two children up by id. bind throws a NullPointerException naming the first
 * one it cannot find, and otherwise casts the root to RelativeLayout.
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

public final class FragmentMyMelodiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myMelodiesRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentMyMelodiesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView myMelodiesRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.myMelodiesRecyclerView = myMelodiesRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMelodiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMelodiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_melodies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMelodiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      // Checked first: if both children are missing, the message names my_melodies_recycler_view,
      // not progress_bar.
      id = R.id.my_melodies_recycler_view;
      RecyclerView myMelodiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myMelodiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentMyMelodiesBinding((RelativeLayout) rootView, myMelodiesRecyclerView,
          progressBar);
    }
    // getResourceName turns the numeric id left from the failed lookup into its qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
