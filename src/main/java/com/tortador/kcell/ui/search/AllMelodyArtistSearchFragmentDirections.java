/*
 * Builds the navigation actions that leave the artist search-results screen. Each static factory
 * returns a NavDirections object holding its arguments in a private map; when navigating,
 * getActionId picks the route and getArguments turns the map into a Bundle for the destination.
 * The purchase route carries an int melody id and the auth route an int request code, each under a
 * fixed string key that the destination has to read by the same name. Setters return the same
 * object, so a value can be replaced by chaining before the object is handed over.
 */
package com.tortador.kcell.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortador.kcell.R;

import java.util.HashMap;

public class AllMelodyArtistSearchFragmentDirections {
  /**
   * Private and unused inside the class, so only the static factories are reachable.
   */
  private AllMelodyArtistSearchFragmentDirections() {
  }

  @NonNull
  public static ActionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment actionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment(int idMelody) {
    return new ActionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment(idMelody);
  }

  @NonNull
  public static ActionAllMelodyArtistSearchFragmentToAuthFragment actionAllMelodyArtistSearchFragmentToAuthFragment(int requestCode) {
    return new ActionAllMelodyArtistSearchFragmentToAuthFragment(requestCode);
  }

  public static class ActionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value; the getters cast values back, which is why the
     * unchecked warnings are suppressed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment(int idMelody) {
      this.arguments.put("idMelody", idMelody);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment setIdMelody(int idMelody) {
      this.arguments.put("idMelody", idMelody);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // No code removes the key once the constructor puts it, so this branch is taken and the
      // Bundle holds one int, e.g. idMelody 42 becomes putInt("idMelody", 42).
      if (arguments.containsKey("idMelody")) {
        int idMelody = (int) arguments.get("idMelody");
        __result.putInt("idMelody", idMelody);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_allMelodyArtistSearchFragment_to_purchaseMelodyFragment;
    }

    @SuppressWarnings("unchecked")
    public int getIdMelody() {
      // Unboxes the stored Integer; it would throw NullPointerException only if the key were
      // absent, which the constructor prevents.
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
      ActionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment that = (ActionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment) object;
      // A difference in key presence ends the comparison before any value is unboxed.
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
      // Standard 31-based combination: idMelody 5 gives (31 + 5) * 31 = 1116, then the action id
      // is added, wrapping silently on int overflow. Equal objects share id and action id, so
      // their hashes match.
      result = 31 * result + getIdMelody();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment(actionId=" + getActionId() + "){"
          + "idMelody=" + getIdMelody()
          + "}";
    }
  }

  public static class ActionAllMelodyArtistSearchFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAllMelodyArtistSearchFragmentToAuthFragment(int requestCode) {
      this.arguments.put("requestCode", requestCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAllMelodyArtistSearchFragmentToAuthFragment setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestCode")) {
        // Same single-int pattern as the purchase route; requestCode is copied unchanged, so the
        // destination reads back exactly the value the caller chose.
        int requestCode = (int) arguments.get("requestCode");
        __result.putInt("requestCode", requestCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_allMelodyArtistSearchFragment_to_authFragment;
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
      ActionAllMelodyArtistSearchFragmentToAuthFragment that = (ActionAllMelodyArtistSearchFragmentToAuthFragment) object;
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
      result = 31 * result + getRequestCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllMelodyArtistSearchFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + "}";
    }
  }
}
