/*
 * Recovers the SymphonyDay that a symphony purchase screen was opened with. fromBundle, the only
 * way to make an instance, reads the object, insists that its type can travel in a Bundle, rejects
 * null and stores the object in a private map. getSymphonyDay returns it, and toBundle writes it
 * back as Parcelable or Serializable, whichever the type supports.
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
public class PurchaseSymphonyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PurchaseSymphonyFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PurchaseSymphonyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PurchaseSymphonyFragmentArgs __result = new PurchaseSymphonyFragmentArgs();
    bundle.setClassLoader(PurchaseSymphonyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symphonyDay")) {
      SymphonyDay symphonyDay;
      // The type check runs on every read; if SymphonyDay implemented neither interface, each call
      // would throw UnsupportedOperationException before touching the value.
      if (Parcelable.class.isAssignableFrom(SymphonyDay.class) || Serializable.class.isAssignableFrom(SymphonyDay.class)) {
        // bundle.get returns the stored object as is, so a value of another class under this key
        // fails the cast with ClassCastException.
        symphonyDay = (SymphonyDay) bundle.get("symphonyDay");
      } else {
        throw new UnsupportedOperationException(SymphonyDay.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (symphonyDay == null) {
        throw new IllegalArgumentException("Argument \"symphonyDay\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("symphonyDay", symphonyDay);
    } else {
      throw new IllegalArgumentException("Required argument \"symphonyDay\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymphonyDay getSymphonyDay() {
    // Returns the object held in the map, not a copy, so changes made to it are seen by every
    // later caller.
    return (SymphonyDay) arguments.get("symphonyDay");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("symphonyDay")) {
      SymphonyDay symphonyDay = (SymphonyDay) arguments.get("symphonyDay");
      // Parcelable is tried first, so a type implementing both interfaces is written with
      // putParcelable; the null arm is not reached for fromBundle instances, which reject null.
      if (Parcelable.class.isAssignableFrom(SymphonyDay.class) || symphonyDay == null) {
        __result.putParcelable("symphonyDay", Parcelable.class.cast(symphonyDay));
      } else if (Serializable.class.isAssignableFrom(SymphonyDay.class)) {
        __result.putSerializable("symphonyDay", Serializable.class.cast(symphonyDay));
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
    PurchaseSymphonyFragmentArgs that = (PurchaseSymphonyFragmentArgs) object;
    if (arguments.containsKey("symphonyDay") != that.arguments.containsKey("symphonyDay")) {
      return false;
    }
    // Delegates to SymphonyDay.equals, and hashCode below delegates to SymphonyDay.hashCode, so
    // two args compare equal only as far as that type defines.
    if (getSymphonyDay() != null ? !getSymphonyDay().equals(that.getSymphonyDay()) : that.getSymphonyDay() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSymphonyDay() != null ? getSymphonyDay().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PurchaseSymphonyFragmentArgs{"
        + "symphonyDay=" + getSymphonyDay()
        + "}";
  }
}
