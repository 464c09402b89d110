/*
 * Binds the phone-entry layout: inflate builds the view tree and hands its root to bind, which
 * looks up the child views by id and either returns a binding holding them or throws, naming the
 * first id not found.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tortador.kcell.R;

/**
 * Holds typed references to the views of layout_auth_enter_phone, with the root as a LinearLayout.
 * Every field is resolved once in bind and never reassigned.
 */
public final class LayoutAuthEnterPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout enterPhoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneInputEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final MaterialButton sendSmsButton;

  /**
   * Private, so instances come only from bind, after each argument has been checked to be
   * non-null.
   */
  private LayoutAuthEnterPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout enterPhoneNumberLayout, @NonNull TextInputEditText phoneInputEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull MaterialButton sendSmsButton) {
    this.rootView = rootView;
    this.enterPhoneNumberLayout = enterPhoneNumberLayout;
    this.phoneInputEditText = phoneInputEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.sendSmsButton = sendSmsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the new root, while
    // bind needs the root; so it inflates unattached and adds the view by hand. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_auth_enter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthEnterPhoneBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below with id holding that view's id.
    missingId: {
      // The root itself stands in as enterPhoneNumberLayout; no lookup is done.
      LinearLayout enterPhoneNumberLayout = (LinearLayout) rootView;

      id = R.id.phone_input_edit_text;
      // Lookups run in this order, so when several views are absent only the first one is
      // reported.
      TextInputEditText phoneInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputEditText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.send_sms_button;
      MaterialButton sendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsButton == null) {
        break missingId;
      }

      // rootView and enterPhoneNumberLayout are the same object, so getRoot and that field return
      // the same view.
      return new LayoutAuthEnterPhoneBinding((LinearLayout) rootView, enterPhoneNumberLayout,
          phoneInputEditText, phoneInputLayout, sendSmsButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // com.tortador.kcell:id/send_sms_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
