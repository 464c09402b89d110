/*
 * Converts this screen's two string arguments, description and title, between a Bundle and a typed
 * object stored in a map keyed by argument name. fromBundle validates and fills the map, the
 * getters read it back, and toBundle writes the keys present. equals, hashCode and toString use
 * both values.
 */
package com.tortador.kcell.ui.about_service;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Reads this destination's arguments from its Bundle; every argument is required and has no
 * default.
 */
public class ServicesDescriptionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; fromBundle stores only Strings under these keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way to create an instance and every instance holds both
   * keys.
   */
  private ServicesDescriptionFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ServicesDescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServicesDescriptionFragmentArgs __result = new ServicesDescriptionFragmentArgs();
    // The Bundle's class loader is set to this class's before any value is read.
    bundle.setClassLoader(ServicesDescriptionFragmentArgs.class.getClassLoader());
    // An absent key and a key holding null give two different errors: "missing" for the first,
    // "marked as non-null" for the second.
    if (bundle.containsKey("description")) {
      String description;
      description = bundle.getString("description");
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("description", description);
    } else {
      throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
    }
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDescription() {
    // The unchecked cast holds because fromBundle puts only Strings under this key.
    return (String) arguments.get("description");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present; since fromBundle fills both, fromBundle(toBundle())
    // gives an equal object.
    if (arguments.containsKey("description")) {
      String description = (String) arguments.get("description");
      __result.putString("description", description);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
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
    ServicesDescriptionFragmentArgs that = (ServicesDescriptionFragmentArgs) object;
    // Key presence is compared before values, so an object holding a null value differs from one
    // lacking the key.
    if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and multiplies by 31 per field; with both values null the result is 31 * (31 * 1
    // + 0) + 0 = 961.
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Uses the getters, so an absent value prints as "null".
    return "ServicesDescriptionFragmentArgs{"
        + "description=" + getDescription()
        + ", title=" + getTitle()
        + "}";
  }
}
