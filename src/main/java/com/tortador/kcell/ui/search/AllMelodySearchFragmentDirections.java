/*
 * Builds the navigation actions that leave the general search-results screen, one NavDirections
 * class per route. A static factory creates each object with its required int; getActionId names
 * the route, and getArguments copies the private map into a new Bundle on each call, so a setter
 * used after one call shows up only in later Bundles. The purchase route sends a melody id under
 * "idMelody" and the auth route a request code under "requestCode", keys the destinations must
 * read by the same names.
 */
package com.tortador.kcell.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortador.kcell.R;

import java.util.HashMap;

public class AllMelodySearchFragmentDirections {
  /**
   * Never called within the class; the type serves only as a namespace for the factories.
   */
  private AllMelodySearchFragmentDirections() {
  }

  @NonNull
  public static ActionAllMelodySearchFragmentToPurchaseMelodyFragment actionAllMelodySearchFragmentToPurchaseMelodyFragment(int idMelody) {
    return new ActionAllMelodySearchFragmentToPurchaseMelodyFragment(idMelody);
  }

  @NonNull
  public static ActionAllMelodySearchFragmentToAuthFragment actionAllMelodySearchFragmentToAuthFragment(int requestCode) {
    return new ActionAllMelodySearchFragmentToAuthFragment(requestCode);
  }

  public static class ActionAllMelodySearchFragmentToPurchaseMelodyFragment implements NavDirections {
    /**
     * Keyed by Bundle name; values are boxed Integers cast back by the getters.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAllMelodySearchFragmentToPurchaseMelodyFragment(int idMelody) {
      this.arguments.put("idMelody", idMelody);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAllMelodySearchFragmentToPurchaseMelodyFragment setIdMelody(int idMelody) {
      // Overwrites the earlier value for the same key, so calling it twice keeps only the last id.
      this.arguments.put("idMelody", idMelody);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor has already put this key and nothing removes it, so the int is written on
      // every call.
      if (arguments.containsKey("idMelody")) {
        int idMelody = (int) arguments.get("idMelody");
        __result.putInt("idMelody", idMelody);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_allMelodySearchFragment_to_purchaseMelodyFragment;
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
      ActionAllMelodySearchFragmentToPurchaseMelodyFragment that = (ActionAllMelodySearchFragmentToPurchaseMelodyFragment) object;
      if (arguments.containsKey("idMelody") != that.arguments.containsKey("idMelody")) {
        return false;
      }
      // Compared as primitives after unboxing; the action id is checked last and cannot differ
      // between two objects of this class, since getActionId returns one constant.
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
      // With idMelody 0 the result is 31 * 31 = 961 plus the action id; the order of terms
      // matters, since swapping them changes the hash.
      result = 31 * result + getIdMelody();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllMelodySearchFragmentToPurchaseMelodyFragment(actionId=" + getActionId() + "){"
          + "idMelody=" + getIdMelody()
          + "}";
    }
  }

  public static class ActionAllMelodySearchFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAllMelodySearchFragmentToAuthFragment(int requestCode) {
      this.arguments.put("requestCode", requestCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAllMelodySearchFragmentToAuthFragment setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestCode")) {
        // The request code is passed through unchanged; the auth destination gets back exactly
        // what the caller supplied.
        int requestCode = (int) arguments.get("requestCode");
        __result.putInt("requestCode", requestCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_allMelodySearchFragment_to_authFragment;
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
      ActionAllMelodySearchFragmentToAuthFragment that = (ActionAllMelodySearchFragmentToAuthFragment) object;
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
      // Same formula as the purchase route: request code 1 gives (31 + 1) * 31 = 992 before the
      // action id is added.
      result = 31 * result + getRequestCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllMelodySearchFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + "}";
    }
  }
}
