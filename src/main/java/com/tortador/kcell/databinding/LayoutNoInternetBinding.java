/*
 * Wraps the no-internet layout, exposing its retry button and the layout's own LinearLayout root
 * as homeNoInternet. inflate builds the layout resource and hands its root to bind. bind requires
 * only the retry button to be present under that root. The exception it throws when the button is
 * missing names retry_button.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortador.kcell.R;

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the root itself, not a looked-up child.
   */
  @NonNull
  public final LinearLayout homeNoInternet;

  @NonNull
  public final MaterialButton retryButton;

  private LayoutNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeNoInternet, @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.homeNoInternet = homeNoInternet;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflating, and the root is attached to it by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id is ever set. The missing-view path can only be reached after
      // id holds retry_button.
      LinearLayout homeNoInternet = (LinearLayout) rootView;

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new LayoutNoInternetBinding((LinearLayout) rootView, homeNoInternet, retryButton);
    }
    // Converts the retry button's id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
