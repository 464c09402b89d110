/*
 * Carries one int, requestCode, between a Bundle and typed code. fromBundle checks for it and
 * copies it into the map, getRequestCode reads it back, and toBundle writes it under the same key,
 * so a round trip yields an equal object.
 */
package com.tortador.kcell.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Reads this destination's arguments from its Bundle; every argument is required and has no
 * default.
 */
public class AuthFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AuthFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AuthFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AuthFragmentArgs __result = new AuthFragmentArgs();
    // Setting the class loader before any key is read lets the Bundle unmarshal app classes it may
    // hold.
    bundle.setClassLoader(AuthFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("requestCode")) {
      int requestCode;
      requestCode = bundle.getInt("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      // No default exists, so a Bundle without the key fails here instead of reading getInt's 0.
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestCode() {
    return (int) arguments.get("requestCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.putInt("requestCode", requestCode);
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
    AuthFragmentArgs that = (AuthFragmentArgs) object;
    if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
      return false;
    }
    if (getRequestCode() != that.getRequestCode()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With requestCode 7 this gives 31 * 1 + 7 = 38; equals and hashCode both use only
    // requestCode, so equal objects hash alike.
    result = 31 * result + getRequestCode();
    return result;
  }

  @Override
  public String toString() {
    return "AuthFragmentArgs{"
        + "requestCode=" + getRequestCode()
        + "}";
  }
}
