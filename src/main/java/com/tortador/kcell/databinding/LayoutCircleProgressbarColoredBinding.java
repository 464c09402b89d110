/*
 * Wraps the colored variant of the circular progress layout and exposes its one
 * CircularProgressBar as playerProgressView. It works the same way as
 * LayoutCircleProgressbarBinding but inflates layout_circle_progressbar_colored. That layout must
 * also give the bar the id player_progress_view and use a FrameLayout root. inflate hands the new
 * root to bind, which either returns the wrapper or throws an exception naming the absent id.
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

public final class LayoutCircleProgressbarColoredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar playerProgressView;

  private LayoutCircleProgressbarColoredBinding(@NonNull FrameLayout rootView,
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
  public static LayoutCircleProgressbarColoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleProgressbarColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; the addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.layout_circle_progressbar_colored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleProgressbarColoredBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    // Only one id is checked, so when the bar is absent the message names player_progress_view.
    missingId: {
      id = R.id.player_progress_view;
      CircularProgressBar playerProgressView = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressView == null) {
        break missingId;
      }

      // The root is cast only after the bar is found, so a non-FrameLayout root throws
      // ClassCastException rather than the missing-view exception.
      return new LayoutCircleProgressbarColoredBinding((FrameLayout) rootView, playerProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
