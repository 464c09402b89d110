/*
 * Gives typed access to the fragment_about_service layout, whose root is a NestedScrollView
 * holding one RecyclerView. inflate inflates without attaching, adds the root to the parent if
 * asked, and then calls bind. bind finds the RecyclerView by id and either returns the binding or
 * throws an exception that names the missing id.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class FragmentAboutServiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView servicesRecycleView;

  private FragmentAboutServiceBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView servicesRecycleView) {
    this.rootView = rootView;
    this.servicesRecycleView = servicesRecycleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs. Attaching, if requested, is done by hand afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_about_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.services_recycle_view;
      RecyclerView servicesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecycleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentAboutServiceBinding((NestedScrollView) rootView, servicesRecycleView);
    }
    // This point is reached only when the lookup fails. id holds services_recycle_view's id, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
