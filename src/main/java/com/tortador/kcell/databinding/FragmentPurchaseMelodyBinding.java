/*
 * Holds typed references to the views of the fragment_purchase_melody layout, so callers read
 * fields instead of looking views up by id. An instance comes from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or from calling bind directly on a root that
 * is already inflated. bind looks up each required child in a fixed order. It either builds the
 * object from all of them or throws, naming the first id it could not find. The progress indicator
 * is exposed through its own nested binding rather than as a raw view.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortador.kcell.R;

/**
 * Every field is final and is set once by the private constructor, so bind is the only way an
 * instance is built and its references never change afterwards.
 */
public final class FragmentPurchaseMelodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the binding of an included layout rather than its root view, so the views inside it are
   * reached through that object.
   */
  @NonNull
  public final LayoutCircleProgressbarColoredBinding layoutCircleProgressbarColored;

  @NonNull
  public final TextView melodyArtistField;

  @NonNull
  public final ImageView melodyImageView;

  @NonNull
  public final TextView melodyPriceField;

  @NonNull
  public final TextView melodyTitleField;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView purchaseMelodyDescriptionField;

  @NonNull
  public final MaterialButton setInRbtButton;

  @NonNull
  public final MaterialButton setInRftButton;

  private FragmentPurchaseMelodyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull LayoutCircleProgressbarColoredBinding layoutCircleProgressbarColored,
      @NonNull TextView melodyArtistField, @NonNull ImageView melodyImageView,
      @NonNull TextView melodyPriceField, @NonNull TextView melodyTitleField,
      @NonNull Button moreButton, @NonNull ImageView playButtonImageView,
      @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView purchaseMelodyDescriptionField, @NonNull MaterialButton setInRbtButton,
      @NonNull MaterialButton setInRftButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutCircleProgressbarColored = layoutCircleProgressbarColored;
    this.melodyArtistField = melodyArtistField;
    this.melodyImageView = melodyImageView;
    this.melodyPriceField = melodyPriceField;
    this.melodyTitleField = melodyTitleField;
    this.moreButton = moreButton;
    this.playButtonImageView = playButtonImageView;
    this.playerLayout = playerLayout;
    this.progressBar = progressBar;
    this.purchaseMelodyDescriptionField = purchaseMelodyDescriptionField;
    this.setInRbtButton = setInRbtButton;
    this.setInRftButton = setInRftButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, typed as RelativeLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseMelodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no layout params from any parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseMelodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only for layout params and returns
    // the layout's own root, which bind needs; attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_purchase_melody, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseMelodyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss, so their order decides what is reported; with content_layout
    // and the include present but melody_artist_field absent, the break leaves id as
    // R.id.melody_artist_field and the ten lookups after it never run.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_circle_progressbar_colored;
      // Found as a plain View because it is an included layout's root; the nested binding's bind
      // then maps the views inside it.
      View layoutCircleProgressbarColored = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircleProgressbarColored == null) {
        break missingId;
      }
      LayoutCircleProgressbarColoredBinding binding_layoutCircleProgressbarColored = LayoutCircleProgressbarColoredBinding.bind(layoutCircleProgressbarColored);

      id = R.id.melody_artist_field;
      TextView melodyArtistField = ViewBindings.findChildViewById(rootView, id);
      if (melodyArtistField == null) {
        break missingId;
      }

      id = R.id.melody_image_view;
      ImageView melodyImageView = ViewBindings.findChildViewById(rootView, id);
      if (melodyImageView == null) {
        break missingId;
      }

      id = R.id.melody_price_field;
      TextView melodyPriceField = ViewBindings.findChildViewById(rootView, id);
      if (melodyPriceField == null) {
        break missingId;
      }

      id = R.id.melody_title_field;
      TextView melodyTitleField = ViewBindings.findChildViewById(rootView, id);
      if (melodyTitleField == null) {
        break missingId;
      }

      id = R.id.more_button;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.play_button_image_view;
      ImageView playButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonImageView == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchase_melody_description_field;
      TextView purchaseMelodyDescriptionField = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMelodyDescriptionField == null) {
        break missingId;
      }

      id = R.id.set_in_rbt_button;
      MaterialButton setInRbtButton = ViewBindings.findChildViewById(rootView, id);
      if (setInRbtButton == null) {
        break missingId;
      }

      id = R.id.set_in_rft_button;
      MaterialButton setInRftButton = ViewBindings.findChildViewById(rootView, id);
      if (setInRftButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentPurchaseMelodyBinding((RelativeLayout) rootView, contentLayout,
          binding_layoutCircleProgressbarColored, melodyArtistField, melodyImageView,
          melodyPriceField, melodyTitleField, moreButton, playButtonImageView, playerLayout,
          progressBar, purchaseMelodyDescriptionField, setInRbtButton, setInRftButton);
    }
    // Converts the numeric id left by the break into its full resource name, so the message names
    // the absent view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means no caller ever holds a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
