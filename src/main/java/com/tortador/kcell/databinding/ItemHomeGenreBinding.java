/*
 * Binds the item_home_genre layout: a LinearLayout root with a required ImageView and TextView.
 * inflate creates the tree and hands the root to bind, which looks up both children in order and
 * returns the binding, or throws naming the first one missing.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class ItemHomeGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView genreImageView;

  @NonNull
  public final TextView genreTitle;

  private ItemHomeGenreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView genreImageView, @NonNull TextView genreTitle) {
    this.rootView = rootView;
    this.genreImageView = genreImageView;
    this.genreTitle = genreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_genre, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException. With a
    // parent, the view is added before bind runs, so a failed lookup still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGenreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // The image is checked first, so if both children are absent only genre_image_view appears
      // in the message.
      id = R.id.genre_image_view;
      ImageView genreImageView = ViewBindings.findChildViewById(rootView, id);
      if (genreImageView == null) {
        break missingId;
      }

      id = R.id.genre_title;
      TextView genreTitle = ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups pass, so a wrong root type surfaces
      // here as ClassCastException.
      return new ItemHomeGenreBinding((LinearLayout) rootView, genreImageView, genreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
