/*
 * Wraps the circular progress layout, whose FrameLayout root holds one CircularProgressBar, and
 * exposes that bar as playerProgressView. inflate builds the layout resource and hands its root to
 * bind. bind finds the bar or throws an exception naming its id. MenuMyMelodiesSettingsBinding
 * also calls bind directly on a view it finds inside its own layout.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class LayoutCircleProgressbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar playerProgressView;

  private LayoutCircleProgressbarBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar playerProgressView) {
    this.rootView = rootView;
    this.playerProgressView = playerProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is done by hand below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_circle_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleProgressbarBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    // With a single required view, the only name the exception can carry is player_progress_view.
    missingId: {
      id = R.id.player_progress_view;
      CircularProgressBar playerProgressView = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressView == null) {
        break missingId;
      }

      // The bar is looked up first, so a root that is not a FrameLayout fails here with
      // ClassCastException even when the bar exists.
      return new LayoutCircleProgressbarBinding((FrameLayout) rootView, playerProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
