/*
 * Binds the fragment_tutorial layout: a ConstraintLayout root with two TextViews, a PageIndicator
 * and a ViewPager. inflate creates the tree and passes its root to bind, which resolves the four
 * children and returns the binding, or throws naming the first child not found.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tortador.kcell.R;
import com.tortador.kcell.ui.custom_view.page_indicator.PageIndicator;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind takes it by casting the root instead of looking it up,
   * because findChildViewById searches only below the root; this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout activitySplashScreen;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activitySplashScreen, @NonNull TextView btnNext,
      @NonNull TextView btnSkip, @NonNull PageIndicator pageIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activitySplashScreen = activitySplashScreen;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the inflater returns the layout root itself; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-view check.
      ConstraintLayout activitySplashScreen = (ConstraintLayout) rootView;

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      // The generic lookup's result is cast to PageIndicator on assignment, so a view of another
      // class under this ID throws ClassCastException rather than breaking out.
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTutorialBinding((ConstraintLayout) rootView, activitySplashScreen, btnNext,
          btnSkip, pageIndicator, viewPager);
    }
    // Names the ID last tried, e.g. one ending in id/view_pager when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
