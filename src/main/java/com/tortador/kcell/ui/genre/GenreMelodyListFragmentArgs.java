package com.tortador.kcell.ui.genre;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortador.kcell.data.network.GenreIds;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Reads this destination's arguments from its Bundle; every argument is required and has no
 * default.
 */
public class GenreMelodyListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private GenreMelodyListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GenreMelodyListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GenreMelodyListFragmentArgs __result = new GenreMelodyListFragmentArgs();
    // The loader is set before the untyped get below, so a Parcelable or Serializable GenreIds
    // value can be resolved with this app's classes.
    bundle.setClassLoader(GenreMelodyListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idGenre")) {
      GenreIds idGenre;
      // GenreIds must be Parcelable or Serializable; an enum always counts as Serializable. The
      // value is then read untyped and cast, so a value of another type fails here with a
      // ClassCastException.
      if (Parcelable.class.isAssignableFrom(GenreIds.class) || Serializable.class.isAssignableFrom(GenreIds.class)) {
        idGenre = (GenreIds) bundle.get("idGenre");
      } else {
        throw new UnsupportedOperationException(GenreIds.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null still throws. This keeps getIdGenre non-null for every instance
      // built here.
      if (idGenre == null) {
        throw new IllegalArgumentException("Argument \"idGenre\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idGenre", idGenre);
    } else {
      throw new IllegalArgumentException("Required argument \"idGenre\" is missing and does not have an android:defaultValue");
    }
    // title is checked only after idGenre. A Bundle missing both reports idGenre first.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // getString returns null both for an explicit null and for a non-String value under this
      // key; either case throws.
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
  public GenreIds getIdGenre() {
    return (GenreIds) arguments.get("idGenre");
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
    if (arguments.containsKey("idGenre")) {
      GenreIds idGenre = (GenreIds) arguments.get("idGenre");
      // Parcelable is tried before Serializable. A null value also takes the Parcelable branch,
      // where the cast of null succeeds.
      if (Parcelable.class.isAssignableFrom(GenreIds.class) || idGenre == null) {
        __result.putParcelable("idGenre", Parcelable.class.cast(idGenre));
      } else if (Serializable.class.isAssignableFrom(GenreIds.class)) {
        __result.putSerializable("idGenre", Serializable.class.cast(idGenre));
      } else {
        throw new UnsupportedOperationException(GenreIds.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    GenreMelodyListFragmentArgs that = (GenreMelodyListFragmentArgs) object;
    if (arguments.containsKey("idGenre") != that.arguments.containsKey("idGenre")) {
      return false;
    }
    // Null-aware comparison by equals(), not identity, for both arguments.
    if (getIdGenre() != null ? !getIdGenre().equals(that.getIdGenre()) : that.getIdGenre() != null) {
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
    // The result is (31 + hash of idGenre) * 31 + hash of title; a null argument counts as 0.
    result = 31 * result + (getIdGenre() != null ? getIdGenre().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenreMelodyListFragmentArgs{"
        + "idGenre=" + getIdGenre()
        + ", title=" + getTitle()
        + "}";
  }
}
