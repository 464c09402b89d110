/*
 * Wraps the view tree of the fragment_packages layout and keeps typed references to its packages
 * recycler view and progress bar. inflate creates the tree and hands the root to bind, which
 * resolves both children by id. bind throws a NullPointerException naming the first one missing,
 * and otherwise casts the root to RelativeLayout to build the binding.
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

public final class FragmentPackagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mainPackagesRecycleView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPackagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mainPackagesRecycleView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mainPackagesRecycleView = mainPackagesRecycleView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachment waits for the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.main_packages_recycle_view;
      RecyclerView mainPackagesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainPackagesRecycleView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentPackagesBinding((RelativeLayout) rootView, mainPackagesRecycleView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the full resource name of
    // main_packages_recycle_view or progress_bar, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
