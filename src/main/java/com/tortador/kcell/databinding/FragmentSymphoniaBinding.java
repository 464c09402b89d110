/*
 * Holds typed references to the views of the fragment_symphonia layout, so callers reach them
 * through fields instead of repeated ID lookups. Either inflate overload builds the layout and
 * hands its root to bind, which resolves eighteen required children and returns a binding, or
 * throws if one is absent. The children form four matching groups, each with two MaterialButtons,
 * a RecyclerView and a title TextView, plus one LinearLayout and one ProgressBar. All references
 * are final and fixed once bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortador.kcell.R;

public final class FragmentSymphoniaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(). bind casts to RelativeLayout only after
   * all lookups pass, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton chansonAllMelodyButton;

  @NonNull
  public final MaterialButton chansonInstallSymphonyButton;

  @NonNull
  public final RecyclerView chansonRecycleView;

  @NonNull
  public final TextView chansonTitleTextView;

  @NonNull
  public final MaterialButton hitsAllMelodyButton;

  @NonNull
  public final MaterialButton hitsInstallSymphonyButton;

  @NonNull
  public final RecyclerView hitsRecycleView;

  @NonNull
  public final TextView hitsTitleTextView;

  @NonNull
  public final MaterialButton jokeAllMelodyButton;

  @NonNull
  public final MaterialButton jokeInstallSymphonyButton;

  @NonNull
  public final TextView jokeTitleTextView;

  @NonNull
  public final RecyclerView jokesRecycleView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialButton popAllMelodyButton;

  @NonNull
  public final MaterialButton popInstallSymphonyButton;

  @NonNull
  public final RecyclerView popRecycleView;

  @NonNull
  public final TextView popTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSymphoniaBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton chansonAllMelodyButton,
      @NonNull MaterialButton chansonInstallSymphonyButton,
      @NonNull RecyclerView chansonRecycleView, @NonNull TextView chansonTitleTextView,
      @NonNull MaterialButton hitsAllMelodyButton,
      @NonNull MaterialButton hitsInstallSymphonyButton, @NonNull RecyclerView hitsRecycleView,
      @NonNull TextView hitsTitleTextView, @NonNull MaterialButton jokeAllMelodyButton,
      @NonNull MaterialButton jokeInstallSymphonyButton, @NonNull TextView jokeTitleTextView,
      @NonNull RecyclerView jokesRecycleView, @NonNull LinearLayout mainLayout,
      @NonNull MaterialButton popAllMelodyButton,
      @NonNull MaterialButton popInstallSymphonyButton, @NonNull RecyclerView popRecycleView,
      @NonNull TextView popTitleTextView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chansonAllMelodyButton = chansonAllMelodyButton;
    this.chansonInstallSymphonyButton = chansonInstallSymphonyButton;
    this.chansonRecycleView = chansonRecycleView;
    this.chansonTitleTextView = chansonTitleTextView;
    this.hitsAllMelodyButton = hitsAllMelodyButton;
    this.hitsInstallSymphonyButton = hitsInstallSymphonyButton;
    this.hitsRecycleView = hitsRecycleView;
    this.hitsTitleTextView = hitsTitleTextView;
    this.jokeAllMelodyButton = jokeAllMelodyButton;
    this.jokeInstallSymphonyButton = jokeInstallSymphonyButton;
    this.jokeTitleTextView = jokeTitleTextView;
    this.jokesRecycleView = jokesRecycleView;
    this.mainLayout = mainLayout;
    this.popAllMelodyButton = popAllMelodyButton;
    this.popInstallSymphonyButton = popInstallSymphonyButton;
    this.popRecycleView = popRecycleView;
    this.popTitleTextView = popTitleTextView;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params from the root's layout_ attributes;
   * the container the root is later added to decides them.
   */
  @NonNull
  public static FragmentSymphoniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymphoniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root rather than parent, which
    // is what bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_symphonia, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a failed lookup still leaves the root added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. findChildViewById searches inside the
   * root's children, not the root itself, and returns null when rootView is not a ViewGroup; in
   * that case chanson_all_melody_button is the ID reported.
   */
  @NonNull
  public static FragmentSymphoniaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // id always holds the ID last tried, so after a break it names the missing view.
    missingId: {
      // Only the first absent view in this order is reported. For example, with both
      // joke_title_text_view and progress_bar missing, the message names joke_title_text_view.
      id = R.id.chanson_all_melody_button;
      MaterialButton chansonAllMelodyButton = ViewBindings.findChildViewById(rootView, id);
      if (chansonAllMelodyButton == null) {
        break missingId;
      }

      id = R.id.chanson_install_symphony_button;
      MaterialButton chansonInstallSymphonyButton = ViewBindings.findChildViewById(rootView, id);
      if (chansonInstallSymphonyButton == null) {
        break missingId;
      }

      id = R.id.chanson_recycle_view;
      RecyclerView chansonRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (chansonRecycleView == null) {
        break missingId;
      }

      id = R.id.chanson_title_text_view;
      TextView chansonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chansonTitleTextView == null) {
        break missingId;
      }

      id = R.id.hits_all_melody_button;
      MaterialButton hitsAllMelodyButton = ViewBindings.findChildViewById(rootView, id);
      if (hitsAllMelodyButton == null) {
        break missingId;
      }

      id = R.id.hits_install_symphony_button;
      MaterialButton hitsInstallSymphonyButton = ViewBindings.findChildViewById(rootView, id);
      if (hitsInstallSymphonyButton == null) {
        break missingId;
      }

      id = R.id.hits_recycle_view;
      RecyclerView hitsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (hitsRecycleView == null) {
        break missingId;
      }

      id = R.id.hits_title_text_view;
      TextView hitsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hitsTitleTextView == null) {
        break missingId;
      }

      id = R.id.joke_all_melody_button;
      MaterialButton jokeAllMelodyButton = ViewBindings.findChildViewById(rootView, id);
      if (jokeAllMelodyButton == null) {
        break missingId;
      }

      id = R.id.joke_install_symphony_button;
      MaterialButton jokeInstallSymphonyButton = ViewBindings.findChildViewById(rootView, id);
      if (jokeInstallSymphonyButton == null) {
        break missingId;
      }

      id = R.id.joke_title_text_view;
      TextView jokeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jokeTitleTextView == null) {
        break missingId;
      }

      id = R.id.jokes_recycle_view;
      RecyclerView jokesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (jokesRecycleView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pop_all_melody_button;
      MaterialButton popAllMelodyButton = ViewBindings.findChildViewById(rootView, id);
      if (popAllMelodyButton == null) {
        break missingId;
      }

      id = R.id.pop_install_symphony_button;
      MaterialButton popInstallSymphonyButton = ViewBindings.findChildViewById(rootView, id);
      if (popInstallSymphonyButton == null) {
        break missingId;
      }

      id = R.id.pop_recycle_view;
      RecyclerView popRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (popRecycleView == null) {
        break missingId;
      }

      id = R.id.pop_title_text_view;
      TextView popTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (popTitleTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The RelativeLayout cast happens only
      // here.
      return new FragmentSymphoniaBinding((RelativeLayout) rootView, chansonAllMelodyButton,
          chansonInstallSymphonyButton, chansonRecycleView, chansonTitleTextView,
          hitsAllMelodyButton, hitsInstallSymphonyButton, hitsRecycleView, hitsTitleTextView,
          jokeAllMelodyButton, jokeInstallSymphonyButton, jokeTitleTextView, jokesRecycleView,
          mainLayout, popAllMelodyButton, popInstallSymphonyButton, popRecycleView,
          popTitleTextView, progressBar);
    }
    // getResourceName turns the int ID into package:type/entry form, e.g. ending in
    // id/progress_bar, so the message names the view instead of a number. It throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract; callers hit this
    // at the first inflate or bind of a tree lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
