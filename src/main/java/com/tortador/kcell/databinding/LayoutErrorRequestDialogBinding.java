/*
 * Wraps the error-request dialog layout, a LinearLayout root with a single TextView exposed as
 * confirmDialogTitleField. The text view carries the same id name, confirm_dialog_title_field, as
 * the title in LayoutConfirmationDialogBinding, but it is looked up in
 * layout_error_request_dialog. inflate hands the new root to bind, which returns the wrapper or
 * throws an exception naming the missing id.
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

public final class LayoutErrorRequestDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmDialogTitleField;

  private LayoutErrorRequestDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmDialogTitleField) {
    this.rootView = rootView;
    this.confirmDialogTitleField = confirmDialogTitleField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout params here; adding to the parent happens below,
    // and only on request.
    View root = inflater.inflate(R.layout.layout_error_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorRequestDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    // Only one view is required, so any missing-view exception names confirm_dialog_title_field.
    missingId: {
      id = R.id.confirm_dialog_title_field;
      TextView confirmDialogTitleField = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogTitleField == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup, so a wrong root type throws
      // ClassCastException instead of the missing-view exception.
      return new LayoutErrorRequestDialogBinding((LinearLayout) rootView, confirmDialogTitleField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
