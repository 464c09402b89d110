/*
 * Wraps the SMS-entry layout so callers reach its login button, change-number button, SMS input
 * field and input layout through typed fields instead of repeated lookups. A caller either
 * inflates the layout resource, which then runs bind, or passes an already inflated root straight
 * to bind. bind checks each required child in a fixed order. It builds the object only when every
 * child is found; the first absent child ends in an exception that names it.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tortador.kcell.R;

public final class LayoutAuthEnterSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton authLoginButton;

  @NonNull
  public final Button changeNumberButton;

  @NonNull
  public final LinearLayout enterSmsLayout;

  @NonNull
  public final TextInputEditText smsInputEditText;

  @NonNull
  public final TextInputLayout smsInputLayout;

  private LayoutAuthEnterSmsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton authLoginButton, @NonNull Button changeNumberButton,
      @NonNull LinearLayout enterSmsLayout, @NonNull TextInputEditText smsInputEditText,
      @NonNull TextInputLayout smsInputLayout) {
    this.rootView = rootView;
    this.authLoginButton = authLoginButton;
    this.changeNumberButton = changeNumberButton;
    this.enterSmsLayout = enterSmsLayout;
    this.smsInputEditText = smsInputEditText;
    this.smsInputLayout = smsInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthEnterSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthEnterSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. The view is added only below, and only when asked.
    View root = inflater.inflate(R.layout.layout_auth_enter_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthEnterSmsBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    // Any break here skips the return and falls through to the name lookup after the block. Checks
    // run in this order, so the first absent view is the one reported. For example, if the login
    // button exists but change_number_button does not, id still holds R.id.change_number_button at
    // the break.
    missingId: {
      id = R.id.auth_login_button;
      MaterialButton authLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (authLoginButton == null) {
        break missingId;
      }

      id = R.id.change_number_button;
      Button changeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this throws ClassCastException before the
      // remaining two lookups run.
      LinearLayout enterSmsLayout = (LinearLayout) rootView;

      id = R.id.sms_input_edit_text;
      TextInputEditText smsInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (smsInputEditText == null) {
        break missingId;
      }

      id = R.id.sms_input_layout;
      TextInputLayout smsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsInputLayout == null) {
        break missingId;
      }

      return new LayoutAuthEnterSmsBinding((LinearLayout) rootView, authLoginButton,
          changeNumberButton, enterSmsLayout, smsInputEditText, smsInputLayout);
    }
    // Turns whichever id was set last into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
