/*
 * Wraps the view tree of the fragment_profile layout and keeps typed references to seven bound
 * children: three plain text views, two material text views, a linear layout and a progress bar.
 * Both inflate overloads create the tree and hand its root to bind, which looks the children up by
 * id in field order. bind builds the binding only when all are found and the root is a
 * RelativeLayout. The first missing child ends bind with a NullPointerException naming its
 * resource.
 */
package com.tortador.kcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.tortador.kcell.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutService;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView favorites;

  /**
   * Typed as MaterialTextView, so bind's lookup fails with ClassCastException if logout_btn names
   * a view of another class.
   */
  @NonNull
  public final MaterialTextView logoutBtn;

  @NonNull
  public final TextView myMelodies;

  @NonNull
  public final MaterialTextView phoneNumberField;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutService, @NonNull LinearLayout contentLayout,
      @NonNull TextView favorites, @NonNull MaterialTextView logoutBtn,
      @NonNull TextView myMelodies, @NonNull MaterialTextView phoneNumberField,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.aboutService = aboutService;
    this.contentLayout = contentLayout;
    this.favorites = favorites;
    this.logoutBtn = logoutBtn;
    this.myMelodies = myMelodies;
    this.phoneNumberField = phoneNumberField;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.about_service;
      TextView aboutService = ViewBindings.findChildViewById(rootView, id);
      if (aboutService == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.favorites;
      TextView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      MaterialTextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.my_melodies;
      TextView myMelodies = ViewBindings.findChildViewById(rootView, id);
      if (myMelodies == null) {
        break missingId;
      }

      // Like logout_btn, this lookup is cast to MaterialTextView, while the plain text entries
      // only need to be TextViews.
      id = R.id.phone_number_field;
      MaterialTextView phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentProfileBinding((RelativeLayout) rootView, aboutService, contentLayout,
          favorites, logoutBtn, myMelodies, phoneNumberField, progressBar);
    }
    // Example: if about_service, content_layout and favorites resolve but logout_btn does not, id
    // holds R.id.logout_btn at the break. The message names that entry even if later children are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
