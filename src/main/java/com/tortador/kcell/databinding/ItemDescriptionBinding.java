/*
 * Binds the item_description layout, a FrameLayout root holding one required TextView, so callers
 * reach the text field through a typed reference. inflate builds the tree, and bind resolves the
 * child or throws.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class ItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionField;

  private ItemDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionField) {
    this.rootView = rootView;
    this.descriptionField = descriptionField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method returns the layout root. parent, if given, only supplies
    // layout params unless attachToParent adds the root.
    View root = inflater.inflate(R.layout.item_description, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionBinding bind(@NonNull View rootView) {
    // A missing required child ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.description_field;
      TextView descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds.
      return new ItemDescriptionBinding((FrameLayout) rootView, descriptionField);
    }
    // With description_field absent, the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
