/*
 * Inflates the second welcome slide layout and exposes its image, main text and small text views
 * through final fields. The inflate overloads create the view tree, attach it to a parent only
 * when asked, and then delegate to bind. bind resolves the children one at a time and stops at the
 * first one it cannot find, reporting that ID by name. getRoot hands back the LinearLayout root
 * for placing the slide in a container.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortador.kcell.R;

public final class ViewWelcomeSlide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView smallText;

  private ViewWelcomeSlide2Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView mainText, @NonNull TextView smallText) {
    this.rootView = rootView;
    this.image = image;
    this.mainText = mainText;
    this.smallText = smallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelcomeSlide2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelcomeSlide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps root pointing at the slide's own layout
    // rather than the parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_welcome_slide_2, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelcomeSlide2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it still holds the ID whose view was
    // absent, and the code after the block reports it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.small_text;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new ViewWelcomeSlide2Binding((LinearLayout) rootView, image, mainText, smallText);
    }
    // The numeric ID is converted to its resource name so the exception message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
