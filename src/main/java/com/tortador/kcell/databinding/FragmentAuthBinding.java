/*
 * Exposes the views of the fragment_auth layout as fields, including the two included layouts
 * layout_auth_enter_phone and layout_auth_enter_sms, each wrapped in its own binding. inflate
 * inflates without attaching, adds the root to the parent if asked, and then calls bind. bind
 * checks the six required children in a fixed order and builds the binding only if all of them
 * exist. Otherwise it throws with the name of the first missing one.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortador.kcell.R;

public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView authScreenOffer;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Holds a binding for an included layout rather than the view itself; bind builds it from the
   * view it finds.
   */
  @NonNull
  public final LayoutAuthEnterPhoneBinding layoutAuthEnterPhone;

  @NonNull
  public final LayoutAuthEnterSmsBinding layoutAuthEnterSms;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final TextView offer;

  private FragmentAuthBinding(@NonNull ScrollView rootView, @NonNull TextView authScreenOffer,
      @NonNull ImageButton closeButton, @NonNull LayoutAuthEnterPhoneBinding layoutAuthEnterPhone,
      @NonNull LayoutAuthEnterSmsBinding layoutAuthEnterSms, @NonNull MaterialButton moreButton,
      @NonNull TextView offer) {
    this.rootView = rootView;
    this.authScreenOffer = authScreenOffer;
    this.closeButton = closeButton;
    this.layoutAuthEnterPhone = layoutAuthEnterPhone;
    this.layoutAuthEnterSms = layoutAuthEnterSms;
    this.moreButton = moreButton;
    this.offer = offer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.auth_screen_offer;
      TextView authScreenOffer = ViewBindings.findChildViewById(rootView, id);
      if (authScreenOffer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_auth_enter_phone;
      View layoutAuthEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthEnterPhone == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before the later lookups run.
      LayoutAuthEnterPhoneBinding binding_layoutAuthEnterPhone = LayoutAuthEnterPhoneBinding.bind(layoutAuthEnterPhone);

      id = R.id.layout_auth_enter_sms;
      View layoutAuthEnterSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthEnterSms == null) {
        break missingId;
      }
      LayoutAuthEnterSmsBinding binding_layoutAuthEnterSms = LayoutAuthEnterSmsBinding.bind(layoutAuthEnterSms);

      id = R.id.more_button;
      MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeed. The layout root must be a
      // ScrollView, or the cast throws ClassCastException.
      return new FragmentAuthBinding((ScrollView) rootView, authScreenOffer, closeButton,
          binding_layoutAuthEnterPhone, binding_layoutAuthEnterSms, moreButton, offer);
    }
    // id still holds the id of the failed lookup. For instance, a missing more_button yields its
    // resource name in the message even though the four views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
