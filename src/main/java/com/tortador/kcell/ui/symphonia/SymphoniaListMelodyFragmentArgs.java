/*
 * Rebuilds and saves again the melody-list screen's two arguments: a String title, and a
 * SymphonyDay stored under the key "sympnonyDay". fromBundle validates a Bundle and copies its
 * values into a private HashMap, and the getters read that map. toBundle writes the map back with
 * the same keys, so its output is a Bundle that fromBundle accepts. equals and hashCode compare
 * only these two values.
 */
package com.tortador.kcell.ui.symphonia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortador.kcell.domain.global.models.SymphonyDay;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Reads this destination's arguments from its Bundle; every argument is required and has no
 * default.
 */
public class SymphoniaListMelodyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private: instances come only from fromBundle, which fills the map before returning.
   */
  private SymphoniaListMelodyFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SymphoniaListMelodyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SymphoniaListMelodyFragmentArgs __result = new SymphoniaListMelodyFragmentArgs();
    // Set before any read, so that a SymphonyDay stored as a Parcelable or Serializable can be
    // rebuilt with this app's class loader when the Bundle has been parcelled.
    bundle.setClassLoader(SymphoniaListMelodyFragmentArgs.class.getClassLoader());
    // A missing key throws, and a key that is present but holds null also throws, so a built
    // object always has a non-null title.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sympnonyDay")) {
      SymphonyDay sympnonyDay;
      // The type check is on the class, not on the value, so one generic get serves both the
      // Parcelable and the Serializable form.
      if (Parcelable.class.isAssignableFrom(SymphonyDay.class) || Serializable.class.isAssignableFrom(SymphonyDay.class)) {
        sympnonyDay = (SymphonyDay) bundle.get("sympnonyDay");
      } else {
        throw new UnsupportedOperationException(SymphonyDay.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (sympnonyDay == null) {
        throw new IllegalArgumentException("Argument \"sympnonyDay\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sympnonyDay", sympnonyDay);
    } else {
      throw new IllegalArgumentException("Required argument \"sympnonyDay\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymphonyDay getSympnonyDay() {
    return (SymphonyDay) arguments.get("sympnonyDay");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("sympnonyDay")) {
      SymphonyDay sympnonyDay = (SymphonyDay) arguments.get("sympnonyDay");
      // Parcelable is tried first. Serializable is used only when the class is not Parcelable, and
      // a class that is neither makes the write throw.
      if (Parcelable.class.isAssignableFrom(SymphonyDay.class) || sympnonyDay == null) {
        __result.putParcelable("sympnonyDay", Parcelable.class.cast(sympnonyDay));
      } else if (Serializable.class.isAssignableFrom(SymphonyDay.class)) {
        __result.putSerializable("sympnonyDay", Serializable.class.cast(sympnonyDay));
      } else {
        throw new UnsupportedOperationException(SymphonyDay.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    SymphoniaListMelodyFragmentArgs that = (SymphoniaListMelodyFragmentArgs) object;
    // Presence is compared before value, so that a missing key and a key holding null are told
    // apart.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("sympnonyDay") != that.arguments.containsKey("sympnonyDay")) {
      return false;
    }
    if (getSympnonyDay() != null ? !getSympnonyDay().equals(that.getSympnonyDay()) : that.getSympnonyDay() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: title "a" (hash 97) and a day with hash h give 31 * (31 + 97) + h, that is 3968 +
    // h.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSympnonyDay() != null ? getSympnonyDay().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SymphoniaListMelodyFragmentArgs{"
        + "title=" + getTitle()
        + ", sympnonyDay=" + getSympnonyDay()
        + "}";
  }
}
