/*
 * Wraps the search layout, a ConstraintLayout root with an ImageView and a TextView, and exposes
 * the root a second time as layoutSearch. inflate builds the layout resource and hands its root to
 * bind. bind looks up imageView4, then takes the root as layoutSearch, then looks up textView2. It
 * returns the wrapper only when both children exist, and otherwise throws an exception naming the
 * first absent id.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  /**
   * Holds the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final TextView textView2;

  private LayoutSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout layoutSearch, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.layoutSearch = layoutSearch;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params during inflation; the addView below
    // attaches it, and only on request.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    // A break leaves id on the failed check. For example, if imageView4 exists but textView2 does
    // not, the message names textView2.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException here, after
      // imageView4 was found but before textView2 is checked.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new LayoutSearchBinding((ConstraintLayout) rootView, imageView4, layoutSearch,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
