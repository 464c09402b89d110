/*
 * Binds the item_melody layout, a ConstraintLayout root with nine required children: two
 * ImageViews, a ToggleButton, two TextViews, a RelativeLayout, a LinearLayout and two views kept
 * as plain View. inflate builds the tree and passes its root to bind. bind looks the children up
 * in a fixed order and returns the binding, or throws naming the first child it cannot find.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class ItemMelodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ToggleButton icStart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imagesContainer;

  /**
   * Typed as plain View, so any view class under img_pl_music_cover is accepted; callers must cast
   * to use anything beyond View.
   */
  @NonNull
  public final View imgPlMusicCover;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Private; instances come only from bind, with every view already checked for null.
   */
  private ItemMelodyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ToggleButton icStart, @NonNull ImageView image,
      @NonNull RelativeLayout imagesContainer, @NonNull View imgPlMusicCover,
      @NonNull TextView subtitle, @NonNull LinearLayout textContainer, @NonNull TextView title,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.icStart = icStart;
    this.image = image;
    this.imagesContainer = imagesContainer;
    this.imgPlMusicCover = imgPlMusicCover;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMelodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMelodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the ConstraintLayout root, not the parent.
    View root = inflater.inflate(R.layout.item_melody, parent, false);
    // A true flag requires a non-null parent. The view is added before bind runs, so a failed
    // lookup leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMelodyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root, and returns null if rootView
      // is not a ViewGroup; in that case btn_play is the ID reported.
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ic_start;
      // The generic lookup is cast to the declared type on assignment, so a view found under
      // ic_start that is not a ToggleButton throws ClassCastException instead of breaking out.
      ToggleButton icStart = ViewBindings.findChildViewById(rootView, id);
      if (icStart == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.images_container;
      RelativeLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.img_pl_music_cover;
      View imgPlMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPlMusicCover == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all nine lookups succeed.
      return new ItemMelodyBinding((ConstraintLayout) rootView, btnPlay, icStart, image,
          imagesContainer, imgPlMusicCover, subtitle, textContainer, title, view);
    }
    // For example, with both title and view missing, the message reports title, the earlier of the
    // two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
