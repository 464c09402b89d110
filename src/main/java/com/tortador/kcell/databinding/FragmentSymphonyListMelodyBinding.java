/*
 * Binds the fragment_symphony_list_melody layout, a RelativeLayout root holding one required
 * RecyclerView, into a typed object. inflate builds the view tree, and bind looks up that child,
 * returning the binding or throwing if it is absent.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class FragmentSymphonyListMelodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerSymphonyMelody;

  private FragmentSymphonyListMelodyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerSymphonyMelody) {
    this.rootView = rootView;
    this.recyclerSymphonyMelody = recyclerSymphonyMelody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymphonyListMelodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymphonyListMelodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, not parent; a given parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_symphony_list_melody, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymphonyListMelodyBinding bind(@NonNull View rootView) {
    // A missing required child ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.recycler_symphony_melody;
      RecyclerView recyclerSymphonyMelody = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSymphonyMelody == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a root of another type throws
      // ClassCastException only here.
      return new FragmentSymphonyListMelodyBinding((RelativeLayout) rootView,
          recyclerSymphonyMelody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
