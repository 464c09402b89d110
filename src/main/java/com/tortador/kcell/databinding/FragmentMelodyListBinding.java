/*
 * Wraps the view tree of the fragment_melody_list layout, whose root must be a ConstraintLayout,
 * and keeps a typed reference to its only bound child, the melody list recycler view. inflate
 * builds the tree and passes the root to bind, which throws a NullPointerException naming
 * melody_list_recycler_view when that child is absent.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class FragmentMelodyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView melodyListRecyclerView;

  private FragmentMelodyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView melodyListRecyclerView) {
    this.rootView = rootView;
    this.melodyListRecyclerView = melodyListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMelodyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMelodyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so attachment happens only through the addView call, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_melody_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMelodyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.melody_list_recycler_view;
      RecyclerView melodyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (melodyListRecyclerView == null) {
        break missingId;
      }

      // With a single lookup there is one missing-view case; a root that is not a ConstraintLayout
      // fails the cast with ClassCastException instead.
      return new FragmentMelodyListBinding((ConstraintLayout) rootView, melodyListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
