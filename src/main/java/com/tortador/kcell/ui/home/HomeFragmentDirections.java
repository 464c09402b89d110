/*
 * Builds the three navigation actions that leave the home screen: one to a genre list carrying a
 * GenreIds value and a title, and two carrying a single int, idMelody or requestCode. Each action
 * keeps its arguments in its own map, and getArguments copies them into a new Bundle under the
 * keys GenreMelodyListFragmentArgs and AuthFragmentArgs read. The genre-list action rejects null
 * arguments both at construction and in its setters, so its getters and equals can assume both
 * keys hold values.
 */
package com.tortador.kcell.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortador.kcell.R;
import com.tortador.kcell.data.network.GenreIds;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationHomeToMelodyListFragment actionNavigationHomeToMelodyListFragment(@NonNull GenreIds idGenre, @NonNull String title) {
    // Passes straight to the private constructor; apart from the setters, that constructor is the
    // only place values enter the map.
    return new ActionNavigationHomeToMelodyListFragment(idGenre, title);
  }

  @NonNull
  public static ActionNavigationHomeToPurchaseMelodyFragment actionNavigationHomeToPurchaseMelodyFragment(int idMelody) {
    return new ActionNavigationHomeToPurchaseMelodyFragment(idMelody);
  }

  @NonNull
  public static ActionNavigationHomeToAuthFragment actionNavigationHomeToAuthFragment(int requestCode) {
    return new ActionNavigationHomeToAuthFragment(requestCode);
  }

  public static class ActionNavigationHomeToMelodyListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToMelodyListFragment(@NonNull GenreIds idGenre, @NonNull String title) {
      // Each argument is checked just before it is stored; if title is null the map already holds
      // idGenre, but the constructor throws, so the half-built object is never returned.
      if (idGenre == null) {
        throw new IllegalArgumentException("Argument \"idGenre\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idGenre", idGenre);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationHomeToMelodyListFragment setIdGenre(@NonNull GenreIds idGenre) {
      // Checking before put means a rejected null leaves the previous genre in place.
      if (idGenre == null) {
        throw new IllegalArgumentException("Argument \"idGenre\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idGenre", idGenre);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationHomeToMelodyListFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("idGenre")) {
        GenreIds idGenre = (GenreIds) arguments.get("idGenre");
        // Parcelable wins when GenreIds is both; a Serializable type, including any enum, goes
        // through putSerializable, and GenreMelodyListFragmentArgs.fromBundle reads either form
        // back through bundle.get.
        if (Parcelable.class.isAssignableFrom(GenreIds.class) || idGenre == null) {
          __result.putParcelable("idGenre", Parcelable.class.cast(idGenre));
        } else if (Serializable.class.isAssignableFrom(GenreIds.class)) {
          __result.putSerializable("idGenre", Serializable.class.cast(idGenre));
        } else {
          // A type that is neither fails here at navigation time, just as
          // GenreMelodyListFragmentArgs.fromBundle fails for it.
          throw new UnsupportedOperationException(GenreIds.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        // Written as a String, the form getString reads on the receiving side.
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A constant per class, so the action-id check in equals always passes once the class check
      // has.
      return R.id.action_navigation_home_to_melodyListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GenreIds getIdGenre() {
      return (GenreIds) arguments.get("idGenre");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationHomeToMelodyListFragment that = (ActionNavigationHomeToMelodyListFragment) object;
      if (arguments.containsKey("idGenre") != that.arguments.containsKey("idGenre")) {
        return false;
      }
      // GenreIds values are compared with equals, so distinct but equal instances still match.
      if (getIdGenre() != null ? !getIdGenre().equals(that.getIdGenre()) : that.getIdGenre() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
      // For genre hash g, title hash t and action id a: 31 * (31 * (31 + g) + t) + a = 29791 +
      // 961g + 31t + a, wrapping on int overflow.
      result = 31 * result + (getIdGenre() != null ? getIdGenre().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationHomeToMelodyListFragment(actionId=" + getActionId() + "){"
          + "idGenre=" + getIdGenre()
          + ", title=" + getTitle()
          + "}";
    }
  }

  public static class ActionNavigationHomeToPurchaseMelodyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToPurchaseMelodyFragment(int idMelody) {
      // The int is boxed into the map here and unboxed by getIdMelody and getArguments; the
      // constructor always stores it, so those casts never meet a missing key.
      this.arguments.put("idMelody", idMelody);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationHomeToPurchaseMelodyFragment setIdMelody(int idMelody) {
      // Overwrites the id and returns this, so calls can be chained.
      this.arguments.put("idMelody", idMelody);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle each call, so callers may change it without affecting this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("idMelody")) {
        int idMelody = (int) arguments.get("idMelody");
        __result.putInt("idMelody", idMelody);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_purchaseMelodyFragment;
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
      ActionNavigationHomeToPurchaseMelodyFragment that = (ActionNavigationHomeToPurchaseMelodyFragment) object;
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
      // With idMelody 12: 31 * (31 + 12) + a = 1333 + a.
      result = 31 * result + getIdMelody();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationHomeToPurchaseMelodyFragment(actionId=" + getActionId() + "){"
          + "idMelody=" + getIdMelody()
          + "}";
    }
  }

  public static class ActionNavigationHomeToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToAuthFragment(int requestCode) {
      // Stored under "requestCode", the key AuthFragmentArgs.fromBundle requires, so a Bundle from
      // this action passes that reader.
      this.arguments.put("requestCode", requestCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationHomeToAuthFragment setRequestCode(int requestCode) {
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
        __result.putInt("requestCode", requestCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Apart from its argument, this id is what tells this action apart from the other actions
      // built with the same requestCode.
      return R.id.action_navigation_home_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getRequestCode() {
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
      ActionNavigationHomeToAuthFragment that = (ActionNavigationHomeToAuthFragment) object;
      // Presence is compared first; because the constructor always stores the key, both sides have
      // it and the int values decide.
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
      // requestCode 1 gives 31 * 32 + a = 992 + a.
      result = 31 * result + getRequestCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationHomeToAuthFragment(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + "}";
    }
  }
}
