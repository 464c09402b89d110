/*
 * Recovers the title and search text that a search-results screen was opened with. fromBundle is
 * the only path to an instance: it checks each key in turn, copies the strings into a private map
 * and throws on the first missing or null one, so every instance holds two non-null strings. The
 * getters read from that map, and toBundle writes both values back under the same keys, giving a
 * Bundle that fromBundle would accept again.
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
public class AllMelodySearchFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AllMelodySearchFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AllMelodySearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AllMelodySearchFragmentArgs __result = new AllMelodySearchFragmentArgs();
    // Set before the first read so any value unparcelled from this Bundle resolves classes through
    // this app's loader.
    bundle.setClassLoader(AllMelodySearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      // getString yields null both for a stored null and for a value of another type under this
      // key, so either case reaches the exception below.
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("searchedText")) {
      String searchedText;
      searchedText = bundle.getString("searchedText");
      if (searchedText == null) {
        throw new IllegalArgumentException("Argument \"searchedText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("searchedText", searchedText);
    } else {
      // Keys are checked in order, so a Bundle lacking both reports only the missing title.
      throw new IllegalArgumentException("Required argument \"searchedText\" is missing and does not have an android:defaultValue");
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
  public String getSearchedText() {
    return (String) arguments.get("searchedText");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AllMelodySearchFragmentArgs that = (AllMelodySearchFragmentArgs) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    // Compares content with String.equals, not identity, so equal text read from two different
    // Bundles counts as equal.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("searchedText") != that.arguments.containsKey("searchedText")) {
      return false;
    }
    if (getSearchedText() != null ? !getSearchedText().equals(that.getSearchedText()) : that.getSearchedText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For title "a" (hash 97) and searchedText "b" (hash 98) this gives 31 + 97 = 128, then 128 *
    // 31 + 98 = 4066.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSearchedText() != null ? getSearchedText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AllMelodySearchFragmentArgs{"
        + "title=" + getTitle()
        + ", searchedText=" + getSearchedText()
        + "}";
  }
}
