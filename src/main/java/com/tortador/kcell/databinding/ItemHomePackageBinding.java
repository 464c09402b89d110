/*
 * Binds the item_home_package layout, whose root is a CardView, into typed fields for three
 * TextViews, an ImageView and a RelativeLayout. inflate creates the tree, and bind resolves five
 * children in order, returning the binding or throwing for the first one absent. The root itself
 * is also exposed as cardRootLayout.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class ItemHomePackageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken by cast rather than lookup, so changes made through this
   * field affect the view getRoot() returns.
   */
  @NonNull
  public final CardView cardRootLayout;

  @NonNull
  public final TextView chanelTitle;

  @NonNull
  public final RelativeLayout imagesContainer;

  @NonNull
  public final ImageView imgPlCanal;

  @NonNull
  public final TextView listenChanelButton;

  @NonNull
  public final TextView packagePrice;

  private ItemHomePackageBinding(@NonNull CardView rootView,
      @NonNull CardView cardRootLayout, @NonNull TextView chanelTitle,
      @NonNull RelativeLayout imagesContainer, @NonNull ImageView imgPlCanal,
      @NonNull TextView listenChanelButton, @NonNull TextView packagePrice) {
    this.rootView = rootView;
    this.cardRootLayout = cardRootLayout;
    this.chanelTitle = chanelTitle;
    this.imagesContainer = imagesContainer;
    this.imgPlCanal = imgPlCanal;
    this.listenChanelButton = listenChanelButton;
    this.packagePrice = packagePrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CardView root instead of parent.
    View root = inflater.inflate(R.layout.item_home_package, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. addView happens before bind, so a lookup failure leaves the view
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePackageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // findChildViewById searches only inside the root's children, so the root is taken by a
      // direct cast. This cast runs before any lookup, so a non-CardView root throws
      // ClassCastException before missing children are checked.
      CardView cardRootLayout = (CardView) rootView;

      id = R.id.chanel_title;
      TextView chanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (chanelTitle == null) {
        break missingId;
      }

      id = R.id.images_container;
      RelativeLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.img_pl_canal;
      ImageView imgPlCanal = ViewBindings.findChildViewById(rootView, id);
      if (imgPlCanal == null) {
        break missingId;
      }

      id = R.id.listen_chanel_button;
      TextView listenChanelButton = ViewBindings.findChildViewById(rootView, id);
      if (listenChanelButton == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      // rootView and cardRootLayout both receive the same CardView.
      return new ItemHomePackageBinding((CardView) rootView, cardRootLayout, chanelTitle,
          imagesContainer, imgPlCanal, listenChanelButton, packagePrice);
    }
    // For example, with images_container and package_price both absent, the message names
    // images_container, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
