/*
 * Holds the purchase screen's single int argument, idMelody, in a map. fromBundle checks it and
 * copies it in, getIdMelody reads it back, and toBundle writes it out under the same key, so
 * fromBundle(toBundle()) gives an equal object. equals, hashCode and toString all go through
 * getIdMelody.
 */
package com.tortador.kcell.ui.melody;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Reads this destination's arguments from its Bundle; every argument is required and has no
 * default.
 */
public class PurchaseMelodyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way to get an instance, and every instance holds idMelody.
   */
  private PurchaseMelodyFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PurchaseMelodyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PurchaseMelodyFragmentArgs __result = new PurchaseMelodyFragmentArgs();
    bundle.setClassLoader(PurchaseMelodyFragmentArgs.class.getClassLoader());
    // containsKey is checked because getInt would return 0 for a missing key, which could not be
    // told apart from a real id of 0.
    if (bundle.containsKey("idMelody")) {
      int idMelody;
      idMelody = bundle.getInt("idMelody");
      __result.arguments.put("idMelody", idMelody);
    } else {
      throw new IllegalArgumentException("Required argument \"idMelody\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getIdMelody() {
    return (int) arguments.get("idMelody");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idMelody")) {
      int idMelody = (int) arguments.get("idMelody");
      __result.putInt("idMelody", idMelody);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PurchaseMelodyFragmentArgs that = (PurchaseMelodyFragmentArgs) object;
    if (arguments.containsKey("idMelody") != that.arguments.containsKey("idMelody")) {
      return false;
    }
    if (getIdMelody() != that.getIdMelody()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: idMelody 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + getIdMelody();
    return result;
  }

  @Override
  public String toString() {
    return "PurchaseMelodyFragmentArgs{"
        + "idMelody=" + getIdMelody()
        + "}";
  }
}
