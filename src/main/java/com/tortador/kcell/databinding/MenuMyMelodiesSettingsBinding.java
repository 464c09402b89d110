/*
 * Wraps the my-melodies settings row: a LinearLayout root holding a play button, delete button,
 * cover images, title texts, price and type labels, two switches, and an included circular
 * progress layout. inflate builds the layout resource and hands its root to bind. bind looks up
 * fifteen ids in a fixed order and returns the wrapper only when all are found. The progress bar
 * is wrapped in its own LayoutCircleProgressbarBinding by delegating to that class's bind. Any
 * absent id, checked in order, ends in an exception naming the first one missing.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tortador.kcell.R;

public final class MenuMyMelodiesSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imagesContainer;

  /**
   * Typed as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View imgPlMusicCover;

  /**
   * A nested wrapper rather than a view: its getRoot is the included container, and its
   * playerProgressView is the bar inside it.
   */
  @NonNull
  public final LayoutCircleProgressbarBinding layoutCircleProgressbar;

  @NonNull
  public final ConstraintLayout melodyField;

  @NonNull
  public final TextView melodyTypeField;

  @NonNull
  public final LinearLayout menuMelodyControlLayout;

  @NonNull
  public final TextView priceField;

  @NonNull
  public final SwitchMaterial rbtSwitch;

  @NonNull
  public final SwitchMaterial rftSwitch;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  private MenuMyMelodiesSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPlay, @NonNull ImageButton delete, @NonNull ImageView image,
      @NonNull CardView imagesContainer, @NonNull View imgPlMusicCover,
      @NonNull LayoutCircleProgressbarBinding layoutCircleProgressbar,
      @NonNull ConstraintLayout melodyField, @NonNull TextView melodyTypeField,
      @NonNull LinearLayout menuMelodyControlLayout, @NonNull TextView priceField,
      @NonNull SwitchMaterial rbtSwitch, @NonNull SwitchMaterial rftSwitch,
      @NonNull TextView subtitle, @NonNull LinearLayout textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.delete = delete;
    this.image = image;
    this.imagesContainer = imagesContainer;
    this.imgPlMusicCover = imgPlMusicCover;
    this.layoutCircleProgressbar = layoutCircleProgressbar;
    this.melodyField = melodyField;
    this.melodyTypeField = melodyTypeField;
    this.menuMelodyControlLayout = menuMelodyControlLayout;
    this.priceField = priceField;
    this.rbtSwitch = rbtSwitch;
    this.rftSwitch = rftSwitch;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMyMelodiesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMyMelodiesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_my_melodies_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMyMelodiesSettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    // Each break skips the return and reaches the name lookup after the block, with id set by the
    // last assignment before it. For example, if every view up to price_field exists but
    // rbt_switch is absent, the message names rbt_switch, and the later lookups never run.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.images_container;
      CardView imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.img_pl_music_cover;
      View imgPlMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPlMusicCover == null) {
        break missingId;
      }

      // Finds the included progress container first, so its absence is reported under
      // layout_circle_progressbar before the nested bind runs.
      id = R.id.layout_circle_progressbar;
      View layoutCircleProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircleProgressbar == null) {
        break missingId;
      }
      // Delegates to the nested wrapper's bind. That call can throw its own exception naming
      // player_progress_view, or a ClassCastException if the container is not a FrameLayout;
      // neither passes through this method's label.
      LayoutCircleProgressbarBinding binding_layoutCircleProgressbar = LayoutCircleProgressbarBinding.bind(layoutCircleProgressbar);

      id = R.id.melody_field;
      ConstraintLayout melodyField = ViewBindings.findChildViewById(rootView, id);
      if (melodyField == null) {
        break missingId;
      }

      id = R.id.melody_type_field;
      TextView melodyTypeField = ViewBindings.findChildViewById(rootView, id);
      if (melodyTypeField == null) {
        break missingId;
      }

      id = R.id.menu_melody_control_layout;
      LinearLayout menuMelodyControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuMelodyControlLayout == null) {
        break missingId;
      }

      id = R.id.price_field;
      TextView priceField = ViewBindings.findChildViewById(rootView, id);
      if (priceField == null) {
        break missingId;
      }

      // The two switches are looked up separately; either one missing stops binding, even if the
      // other exists.
      id = R.id.rbt_switch;
      SwitchMaterial rbtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rbtSwitch == null) {
        break missingId;
      }

      id = R.id.rft_switch;
      SwitchMaterial rftSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rftSwitch == null) {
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

      // Arguments follow the constructor's order. The nested binding is passed in place of the raw
      // container view, and the root is cast to LinearLayout, throwing ClassCastException for any
      // other root type.
      return new MenuMyMelodiesSettingsBinding((LinearLayout) rootView, btnPlay, delete, image,
          imagesContainer, imgPlMusicCover, binding_layoutCircleProgressbar, melodyField,
          melodyTypeField, menuMelodyControlLayout, priceField, rbtSwitch, rftSwitch, subtitle,
          textContainer, title);
    }
    // Reports the full resource name of the last id set. This never applies to the nested bind's
    // failures, which throw from inside that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
