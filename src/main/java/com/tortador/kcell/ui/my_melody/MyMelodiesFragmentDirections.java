/*
 * Builds the two navigation actions that leave the my-melodies screen: one to the auth screen with
 * an int requestCode, and one to the services description screen with non-null description and
 * title strings. Each action keeps its values in a map filled by a private constructor that only
 * the static factories reach. It copies them into a new Bundle in getArguments and pairs that with
 * a fixed resource id from getActionId. Setters change values in place and return the same object,
 * so a caller can adjust an action before handing it to a NavController.
 */
package com.tortador.kcell.ui.my_melody;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortador.kcell.R;

import java.util.HashMap;

public class MyMelodiesFragmentDirections {
  private MyMelodiesFragmentDirections() {
  }

  @NonNull
  public static ActionMyMelodiesFragmentToAuthFragment actionMyMelodiesFragmentToAuthFragment(int requestCode) {
    return new ActionMyMelodiesFragmentToAuthFragment(requestCode);
  }

  @NonNull
  public static ActionMyMelodiesFragmentToServicesDescriptionFragment actionMyMelodiesFragmentToServicesDescriptionFragment(@NonNull String description, @NonNull String title) {
    return new ActionMyMelodiesFragmentToServicesDescriptionFragment(description, title);
  }

  public static class ActionMyMelodiesFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyMelodiesFragmentToAuthFragment(int requestCode) {
      // Puts the boxed code in a raw HashMap; getRequestCode casts it back to int.
      this.arguments.put("requestCode", requestCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMyMelodiesFragmentToAuthFragment setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // New Bundle per call. Since requestCode is always stored, the Bundle always holds it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestCode")) {
        int requestCode = (int) arguments.get("requestCode");
        __result.putInt("requestCode", requestCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myMelodiesFragment_to_authFragment;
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
      ActionMyMelodiesFragmentToAuthFragment that = (ActionMyMelodiesFragmentToAuthFragment) object;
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
      // Example: requestCode 0 gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + getRequestCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyMelodiesFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + "}";
    }
  }

  /**
   * Carries two required strings; unlike the int action, every entry point rejects null with
   * IllegalArgumentException.
   */
  public static class ActionMyMelodiesFragmentToServicesDescriptionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyMelodiesFragmentToServicesDescriptionFragment(@NonNull String description, @NonNull String title) {
      // Java callers can pass null despite @NonNull, so each string is checked at run time.
      // description is stored before title is checked, but when title is null the constructor
      // throws and the half-filled object is never returned.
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
    public ActionMyMelodiesFragmentToServicesDescriptionFragment setDescription(@NonNull String description) {
      // Throws before touching the map, so a rejected null leaves the old description in place.
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMyMelodiesFragmentToServicesDescriptionFragment setTitle(@NonNull String title) {
      // Same rule for title: the check comes first, so a failed call changes nothing.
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
      // Both keys are set by the constructor and never removed, so the Bundle always gets both
      // strings.
      Bundle __result = new Bundle();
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
      return R.id.action_myMelodiesFragment_to_servicesDescriptionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDescription() {
      // Never null, because every path that stores description rejects null first.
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
      ActionMyMelodiesFragmentToServicesDescriptionFragment that = (ActionMyMelodiesFragmentToServicesDescriptionFragment) object;
      if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
        return false;
      }
      // Compares with String.equals, so actions built from distinct but equal strings are equal.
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
      // Example: description "a" (hash 97) and title "b" (hash 98) give 31 + 97 = 128, then 31 *
      // 128 + 98 = 4066, then 31 * 4066 + actionId = 126046 + actionId.
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The strings are printed as they are, without quotes.
      return "ActionMyMelodiesFragmentToServicesDescriptionFragment(actionId=" + getActionId() + "){"
          + "description=" + getDescription()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
