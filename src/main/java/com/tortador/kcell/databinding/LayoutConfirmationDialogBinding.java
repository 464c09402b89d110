/*
 * Wraps the confirmation dialog layout and exposes its title and description TextViews as fields,
 * with a LinearLayout as the root. inflate builds the layout resource with an optional parent and
 * hands the root to bind. bind looks up the description first, then the title. It returns the
 * wrapper only if both are present; otherwise it throws an exception naming the first one missing.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class LayoutConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmDialogDescriptionField;

  @NonNull
  public final TextView confirmDialogTitleField;

  private LayoutConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmDialogDescriptionField,
      @NonNull TextView confirmDialogTitleField) {
    this.rootView = rootView;
    this.confirmDialogDescriptionField = confirmDialogDescriptionField;
    this.confirmDialogTitleField = confirmDialogTitleField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; the root joins the parent
    // in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmationDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    // A break skips the return and reaches the name lookup after the block. If both views are
    // absent, the description check fails first, so the message names
    // confirm_dialog_description_field, never the title.
    missingId: {
      id = R.id.confirm_dialog_description_field;
      TextView confirmDialogDescriptionField = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogDescriptionField == null) {
        break missingId;
      }

      id = R.id.confirm_dialog_title_field;
      TextView confirmDialogTitleField = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogTitleField == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // after both lookups have passed.
      return new LayoutConfirmationDialogBinding((LinearLayout) rootView,
          confirmDialogDescriptionField, confirmDialogTitleField);
    }
    // Reports the full resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
