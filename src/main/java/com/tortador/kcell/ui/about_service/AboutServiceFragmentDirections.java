/*
 * Describes the navigation action from the about-service screen to the services description screen
 * for the AndroidX Navigation library. The static method builds an action object that holds a
 * description and a title in a HashMap. Setters can replace either value, getArguments() copies
 * both into a Bundle under the keys "description" and "title", and getActionId() returns the
 * navigation resource id. equals, hashCode and toString use both strings and the action id, so two
 * actions with the same texts compare equal.
 */
package com.tortador.kcell.ui.about_service;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortador.kcell.R;

import java.util.HashMap;

public class AboutServiceFragmentDirections {
  /**
   * Private constructor: the class only offers static factory methods and is never instantiated.
   */
  private AboutServiceFragmentDirections() {
  }

  @NonNull
  public static ActionAboutServiceFragmentToServicesDescriptionFragment actionAboutServiceFragmentToServicesDescriptionFragment(
      @NonNull String description, @NonNull String title) {
    return new ActionAboutServiceFragmentToServicesDescriptionFragment(description, title);
  }

  public static class ActionAboutServiceFragmentToServicesDescriptionFragment implements NavDirections {
    /**
     * Raw HashMap keyed by argument name; the constructor and setters only ever store Strings,
     * which is why every read casts and carries an unchecked warning.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAboutServiceFragmentToServicesDescriptionFragment(@NonNull String description,
        @NonNull String title) {
      // The null checks run at runtime because @NonNull is only an annotation; a null argument
      // throws IllegalArgumentException and the constructor never returns an object.
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAboutServiceFragmentToServicesDescriptionFragment setDescription(
        @NonNull String description) {
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
      // Returns this so calls can be chained, for example setDescription(d).setTitle(t).
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAboutServiceFragmentToServicesDescriptionFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // These containsKey guards always pass for objects made here, since the constructor sets
      // both keys; a missing key would only leave that Bundle entry out.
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
    public int getActionId() {
      return R.id.action_aboutServiceFragment_to_servicesDescriptionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDescription() {
      return (String) arguments.get("description");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAboutServiceFragmentToServicesDescriptionFragment that = (ActionAboutServiceFragmentToServicesDescriptionFragment) object;
      // The comparison checks key presence and then the value for each argument, then the action
      // id; because both objects have the same class, the ids are the same constant.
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A 31-multiplier hash over description, title and action id, the same values equals
      // compares, so equal actions get equal hashes.
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text shaped like
      // ActionAboutServiceFragmentToServicesDescriptionFragment(actionId=<id>){description=...,
      // title=...}.
      return "ActionAboutServiceFragmentToServicesDescriptionFragment(actionId=" + getActionId() + "){"
          + "description=" + getDescription()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
