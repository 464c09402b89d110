/*
 * Wraps the empty-favorites layout, a ScrollView root holding an ImageView and a TextView, and
 * exposes both children as fields. inflate builds the layout resource and hands its root to bind.
 * bind looks up imageView3, then textView. It either returns the wrapper or throws an exception
 * naming the first id it could not find.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class LayoutEmptyFavoriteMelodyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView;

  private LayoutEmptyFavoriteMelodyBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageView3, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFavoriteMelodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFavoriteMelodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating; the next step attaches the root by
    // hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_favorite_melody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFavoriteMelodyBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message.
    int id;
    // Lookups run in field order, so with both children absent, the message names imageView3. The
    // id variable always holds the id of the check that broke out.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise this throws ClassCastException even though both
      // children were found.
      return new LayoutEmptyFavoriteMelodyBinding((ScrollView) rootView, imageView3, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
