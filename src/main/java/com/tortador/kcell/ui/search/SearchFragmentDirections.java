/*
 * Builds the four navigation actions that leave the main search screen: to melody purchase, to the
 * full melody results, to an artist's melody results and to the auth screen. Each factory returns
 * a NavDirections object that keeps its arguments in a private map keyed by Bundle name;
 * getArguments copies that map into a fresh Bundle and getActionId supplies the route. The two
 * results routes carry a title string together with either the search text or an int artist id.
 * Their constructors and setters reject null strings at once, so a bad value fails at the call
 * site rather than in the destination.
 */
package com.tortador.kcell.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortador.kcell.R;

import java.util.HashMap;

public class SearchFragmentDirections {
  /**
   * Private and never invoked here; callers use only the static factories.
   */
  private SearchFragmentDirections() {
  }

  @NonNull
  public static ActionSearchFragmentToPurchaseMelodyFragment actionSearchFragmentToPurchaseMelodyFragment(int idMelody) {
    return new ActionSearchFragmentToPurchaseMelodyFragment(idMelody);
  }

  @NonNull
  public static ActionSearchFragmentToAllMelodySearchFragment actionSearchFragmentToAllMelodySearchFragment(@NonNull String title, @NonNull String searchedText) {
    // Both strings are required; passing null throws IllegalArgumentException from the constructor
    // before any object is returned.
    return new ActionSearchFragmentToAllMelodySearchFragment(title, searchedText);
  }

  @NonNull
  public static ActionSearchFragmentToAllMelodyArtistSearchFragment actionSearchFragmentToAllMelodyArtistSearchFragment(@NonNull String title, int artistId) {
    // Only the title can be null-checked; the artist id is a primitive, and any int, including 0
    // or a negative value, is accepted.
    return new ActionSearchFragmentToAllMelodyArtistSearchFragment(title, artistId);
  }

  @NonNull
  public static ActionSearchFragmentToAuthFragment actionSearchFragmentToAuthFragment(int requestCode) {
    return new ActionSearchFragmentToAuthFragment(requestCode);
  }

  /**
   * Route to the purchase screen with one int argument; it can be created only through the
   * factory, since the constructor is private.
   */
  public static class ActionSearchFragmentToPurchaseMelodyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToPurchaseMelodyFragment(int idMelody) {
      // Boxed into an Integer under "idMelody"; the key is present from construction on.
      this.arguments.put("idMelody", idMelody);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchFragmentToPurchaseMelodyFragment setIdMelody(int idMelody) {
      this.arguments.put("idMelody", idMelody);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("idMelody")) {
        int idMelody = (int) arguments.get("idMelody");
        // Written with putInt, so the destination must read it as an int under the same key.
        __result.putInt("idMelody", idMelody);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_purchaseMelodyFragment;
    }

    @SuppressWarnings("unchecked")
    public int getIdMelody() {
      return (int) arguments.get("idMelody");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToPurchaseMelodyFragment that = (ActionSearchFragmentToPurchaseMelodyFragment) object;
      if (arguments.containsKey("idMelody") != that.arguments.containsKey("idMelody")) {
        return false;
      }
      if (getIdMelody() != that.getIdMelody()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // idMelody 7 gives (31 + 7) * 31 = 1178, then the action id is added; int overflow wraps
      // silently.
      result = 31 * result + getIdMelody();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToPurchaseMelodyFragment(actionId=" + getActionId() + "){"
          + "idMelody=" + getIdMelody()
          + "}";
    }
  }

  /**
   * Route to the full melody results; it carries two required strings under the same keys that
   * AllMelodySearchFragmentArgs.fromBundle demands, so its Bundle passes those checks.
   */
  public static class ActionSearchFragmentToAllMelodySearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToAllMelodySearchFragment(@NonNull String title, @NonNull String searchedText) {
      // The title is checked before the first put; a null searchedText is caught after the title
      // is stored, but the throw discards the object either way.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (searchedText == null) {
        throw new IllegalArgumentException("Argument \"searchedText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchedText", searchedText);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchFragmentToAllMelodySearchFragment setTitle(@NonNull String title) {
      // Setters repeat the constructor's null check, so both strings stay non-null after any chain
      // of calls.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchFragmentToAllMelodySearchFragment setSearchedText(@NonNull String searchedText) {
      if (searchedText == null) {
        throw new IllegalArgumentException("Argument \"searchedText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchedText", searchedText);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys exist from construction, so the Bundle holds two strings, e.g. "Rock" under
      // "title" and "abc" under "searchedText".
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("searchedText")) {
        String searchedText = (String) arguments.get("searchedText");
        __result.putString("searchedText", searchedText);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_allMelodySearchFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // Cast from Object; the value is the String stored by the constructor or by the last
      // setTitle.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSearchedText() {
      return (String) arguments.get("searchedText");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToAllMelodySearchFragment that = (ActionSearchFragmentToAllMelodySearchFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Content comparison through String.equals; the null arms of the ternary are not taken,
      // because the constructor and setters refuse null.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("searchedText") != that.arguments.containsKey("searchedText")) {
        return false;
      }
      if (getSearchedText() != null ? !getSearchedText().equals(that.getSearchedText()) : that.getSearchedText() != null) {
        return false;
      }
      // Compared last; every object of this class returns the same constant here.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Each string adds its String.hashCode: title "a" and searchedText "b" give 128, then 4066,
      // then 4066 * 31 plus the action id.
      result = 31 * result + (getSearchedText() != null ? getSearchedText().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToAllMelodySearchFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", searchedText=" + getSearchedText()
          + "}";
    }
  }

  /**
   * Route to an artist's melody results; its title is validated like the other results route,
   * while artistId needs no check.
   */
  public static class ActionSearchFragmentToAllMelodyArtistSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToAllMelodyArtistSearchFragment(@NonNull String title, int artistId) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      // title and artistId share one map with different value types, String and Integer, so each
      // getter casts to its own type.
      this.arguments.put("title", title);
      this.arguments.put("artistId", artistId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchFragmentToAllMelodyArtistSearchFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchFragmentToAllMelodyArtistSearchFragment setArtistId(int artistId) {
      // No range check: the artist id is stored as given and read back unchanged by the
      // destination.
      this.arguments.put("artistId", artistId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("artistId")) {
        // Unboxed before putInt, so the Bundle ends with one string entry and one int entry.
        int artistId = (int) arguments.get("artistId");
        __result.putInt("artistId", artistId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_allMelodyArtistSearchFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public int getArtistId() {
      // Unboxes the Integer put by the constructor or by setArtistId.
      return (int) arguments.get("artistId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToAllMelodyArtistSearchFragment that = (ActionSearchFragmentToAllMelodyArtistSearchFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("artistId") != that.arguments.containsKey("artistId")) {
        return false;
      }
      // The title is compared by content and the artist id by value; both must match, and so must
      // the action id.
      if (getArtistId() != that.getArtistId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // title "a" and artistId 3 give 128, then 128 * 31 + 3 = 3971, then 3971 * 31 plus the
      // action id.
      result = 31 * result + getArtistId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToAllMelodyArtistSearchFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", artistId=" + getArtistId()
          + "}";
    }
  }

  public static class ActionSearchFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToAuthFragment(int requestCode) {
      // The request code is stored as given; the auth destination reads it back under
      // "requestCode".
      this.arguments.put("requestCode", requestCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchFragmentToAuthFragment setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestCode")) {
        int requestCode = (int) arguments.get("requestCode");
        // One int entry per call; each call builds a new Bundle, so a later setter change does not
        // alter a Bundle already returned.
        __result.putInt("requestCode", requestCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getRequestCode() {
      // Unboxes the stored Integer; the constructor sets the key, so a missing value cannot occur
      // here.
      return (int) arguments.get("requestCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToAuthFragment that = (ActionSearchFragmentToAuthFragment) object;
      if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
        return false;
      }
      if (getRequestCode() != that.getRequestCode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Request code 2 gives (31 + 2) * 31 = 1023 before the action id is added.
      result = 31 * result + getRequestCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + "}";
    }
  }
}
