/*
 * Wraps the view tree of the fragment_package_purchase layout and keeps typed references to its
 * nine bound children: a linear layout, a plain button, an image view, a recycler view, three text
 * views and two material buttons. Both inflate overloads create the tree and pass its root to
 * bind, which looks each child up by id in field order. A binding is built only when every lookup
 * succeeds and the root is a RelativeLayout. Otherwise the first missing child ends the method
 * with a NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortador.kcell.R;

public final class FragmentPackagePurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The generic lookup in bind is cast to this declared type at the assignment, so a view under
   * more_button that is not a Button fails there with ClassCastException rather than a
   * NullPointerException.
   */
  @NonNull
  public final Button moreButton;

  @NonNull
  public final ImageView packImage;

  @NonNull
  public final RecyclerView packageMelodyRecycler;

  @NonNull
  public final TextView packagePriceField;

  @NonNull
  public final TextView packageTitleField;

  @NonNull
  public final TextView purchaseMelodyDescriptionField;

  @NonNull
  public final MaterialButton setInRbtButton;

  @NonNull
  public final MaterialButton setInRftButton;

  /**
   * Private, so the only way to obtain an instance is bind, which supplies every argument only
   * after its null check.
   */
  private FragmentPackagePurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Button moreButton, @NonNull ImageView packImage,
      @NonNull RecyclerView packageMelodyRecycler, @NonNull TextView packagePriceField,
      @NonNull TextView packageTitleField, @NonNull TextView purchaseMelodyDescriptionField,
      @NonNull MaterialButton setInRbtButton, @NonNull MaterialButton setInRftButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.moreButton = moreButton;
    this.packImage = packImage;
    this.packageMelodyRecycler = packageMelodyRecycler;
    this.packagePriceField = packagePriceField;
    this.packageTitleField = packageTitleField;
    this.purchaseMelodyDescriptionField = purchaseMelodyDescriptionField;
    this.setInRbtButton = setInRbtButton;
    this.setInRftButton = setInRftButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackagePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackagePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_package_purchase, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, since this branch calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackagePurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.pack_image;
      ImageView packImage = ViewBindings.findChildViewById(rootView, id);
      if (packImage == null) {
        break missingId;
      }

      id = R.id.package_melody_recycler;
      RecyclerView packageMelodyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (packageMelodyRecycler == null) {
        break missingId;
      }

      id = R.id.package_price_field;
      TextView packagePriceField = ViewBindings.findChildViewById(rootView, id);
      if (packagePriceField == null) {
        break missingId;
      }

      id = R.id.package_title_field;
      TextView packageTitleField = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleField == null) {
        break missingId;
      }

      id = R.id.purchase_melody_description_field;
      TextView purchaseMelodyDescriptionField = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMelodyDescriptionField == null) {
        break missingId;
      }

      // The two material buttons are the last two lookups, so they are reported only when all
      // seven earlier children are present.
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

      return new FragmentPackagePurchaseBinding((RelativeLayout) rootView, contentLayout,
          moreButton, packImage, packageMelodyRecycler, packagePriceField, packageTitleField,
          purchaseMelodyDescriptionField, setInRbtButton, setInRftButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if set_in_rft_button is the only missing child, eight lookups succeed and id is
    // left as R.id.set_in_rft_button. The thrown message then ends with that resource's qualified
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
