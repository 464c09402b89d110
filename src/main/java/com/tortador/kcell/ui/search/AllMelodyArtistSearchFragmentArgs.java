/*
 * Holds the artist search screen's two required arguments, a non-null title and an int artistId,
 * in a map that only fromBundle fills. fromBundle validates title before artistId, so a bundle
 * missing both reports title. toBundle writes both back under the same keys, and the getters,
 * equals, hashCode and toString rely on both being present.
 */
package com.tortador.kcell.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Reads this destination's arguments from its Bundle; every argument is required and has no
 * default.
 */
public class AllMelodyArtistSearchFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AllMelodyArtistSearchFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AllMelodyArtistSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AllMelodyArtistSearchFragmentArgs __result = new AllMelodyArtistSearchFragmentArgs();
    // Set before any read, so unparcelling this bundle uses the app's class loader.
    bundle.setClassLoader(AllMelodyArtistSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // getString returns null both for a key mapped to null and for a non-String value, so either
      // case is rejected here.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    // containsKey is needed because getInt gives 0 for a missing key, which could not be told
    // apart from a real artistId of 0.
    if (bundle.containsKey("artistId")) {
      int artistId;
      artistId = bundle.getInt("artistId");
      __result.arguments.put("artistId", artistId);
    } else {
      throw new IllegalArgumentException("Required argument \"artistId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // Never null: fromBundle stores title only after its null check.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public int getArtistId() {
    return (int) arguments.get("artistId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are always present, so fromBundle(toBundle()) rebuilds an equal object.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("artistId")) {
      int artistId = (int) arguments.get("artistId");
      __result.putInt("artistId", artistId);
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
    AllMelodyArtistSearchFragmentArgs that = (AllMelodyArtistSearchFragmentArgs) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("artistId") != that.arguments.containsKey("artistId")) {
      return false;
    }
    if (getArtistId() != that.getArtistId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: title "a" (hash 97) and artistId 3 give 31 + 97 = 128, then 31 * 128 + 3 = 3971.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + getArtistId();
    return result;
  }

  @Override
  public String toString() {
    return "AllMelodyArtistSearchFragmentArgs{"
        + "title=" + getTitle()
        + ", artistId=" + getArtistId()
        + "}";
  }
}
