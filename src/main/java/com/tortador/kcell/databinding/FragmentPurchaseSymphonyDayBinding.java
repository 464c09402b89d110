/*
 * Maps the views of the fragment_purchase_symphony_day layout onto final typed fields. The inflate
 * overloads inflate that layout and delegate to bind, and bind can also be called on a root that
 * is already inflated. bind checks each required child in a fixed sequence and throws, naming the
 * first one absent. It builds the binding only when every child was found.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortador.kcell.R;

/**
 * Immutable once built, and only bind constructs it, so a caller that holds an instance can rely
 * on every field being set.
 */
public final class FragmentPurchaseSymphonyDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * An included layout, exposed through its own binding object, so its inner views are read
   * through that object and not through this class.
   */
  @NonNull
  public final LayoutCircleProgressbarColoredBinding layoutCircleProgressbarColored;

  @NonNull
  public final CardView melodyLayout;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final TextView purchaseMelodyDescriptionField;

  @NonNull
  public final MaterialButton setInRbtButton;

  @NonNull
  public final MaterialButton setInRftButton;

  @NonNull
  public final ImageView symphonyImage;

  @NonNull
  public final TextView symphonyPriceField;

  @NonNull
  public final TextView symphonyTitleField;

  private FragmentPurchaseSymphonyDayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull LayoutCircleProgressbarColoredBinding layoutCircleProgressbarColored,
      @NonNull CardView melodyLayout, @NonNull Button moreButton,
      @NonNull ImageView playButtonImageView, @NonNull TextView purchaseMelodyDescriptionField,
      @NonNull MaterialButton setInRbtButton, @NonNull MaterialButton setInRftButton,
      @NonNull ImageView symphonyImage, @NonNull TextView symphonyPriceField,
      @NonNull TextView symphonyTitleField) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutCircleProgressbarColored = layoutCircleProgressbarColored;
    this.melodyLayout = melodyLayout;
    this.moreButton = moreButton;
    this.playButtonImageView = playButtonImageView;
    this.purchaseMelodyDescriptionField = purchaseMelodyDescriptionField;
    this.setInRbtButton = setInRbtButton;
    this.setInRftButton = setInRftButton;
    this.symphonyImage = symphonyImage;
    this.symphonyPriceField = symphonyPriceField;
    this.symphonyTitleField = symphonyTitleField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The view handed to bind, returned as RelativeLayout rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseSymphonyDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseSymphonyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root and still lets
    // parent supply layout params.
    View root = inflater.inflate(R.layout.fragment_purchase_symphony_day, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseSymphonyDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ordering matters for the error only; for instance, if melody_layout is missing, the three
    // lookups before it succeed, id is left as R.id.melody_layout, and the eight after it are
    // skipped.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_circle_progressbar_colored;
      // The include's root is fetched as a View and then wrapped by the nested binding's bind on
      // the following line.
      View layoutCircleProgressbarColored = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircleProgressbarColored == null) {
        break missingId;
      }
      LayoutCircleProgressbarColoredBinding binding_layoutCircleProgressbarColored = LayoutCircleProgressbarColoredBinding.bind(layoutCircleProgressbarColored);

      id = R.id.melody_layout;
      CardView melodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (melodyLayout == null) {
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

      id = R.id.symphony_image;
      ImageView symphonyImage = ViewBindings.findChildViewById(rootView, id);
      if (symphonyImage == null) {
        break missingId;
      }

      id = R.id.symphony_price_field;
      TextView symphonyPriceField = ViewBindings.findChildViewById(rootView, id);
      if (symphonyPriceField == null) {
        break missingId;
      }

      id = R.id.symphony_title_field;
      TextView symphonyTitleField = ViewBindings.findChildViewById(rootView, id);
      if (symphonyTitleField == null) {
        break missingId;
      }

      // Only reached after all twelve lookups returned non-null; casting the root fails with
      // ClassCastException if it is not a RelativeLayout.
      return new FragmentPurchaseSymphonyDayBinding((RelativeLayout) rootView, contentLayout,
          binding_layoutCircleProgressbarColored, melodyLayout, moreButton, playButtonImageView,
          purchaseMelodyDescriptionField, setInRbtButton, setInRftButton, symphonyImage,
          symphonyPriceField, symphonyTitleField);
    }
    // Resolves the id left by the break to its resource name, so the failure names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
