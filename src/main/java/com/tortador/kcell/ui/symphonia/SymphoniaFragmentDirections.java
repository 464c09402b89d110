/*
 * Builds the three navigation steps that leave the Symphonia screen: to the purchase screen with a
 * SymphonyDay, to the melody list with a title and a SymphonyDay, and to the services description
 * with a description and a title. Each static factory returns an action object that keeps its
 * arguments in its own HashMap. The constructor and setters reject null for every argument, and
 * the map is written into a new Bundle only when getArguments is called. A NavController uses
 * getActionId to pick the destination and uses that Bundle as its arguments, so the melody-list
 * keys must match what SymphoniaListMelodyFragmentArgs.fromBundle reads.
 */
package com.tortador.kcell.ui.symphonia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortador.kcell.R;
import com.tortador.kcell.domain.global.models.SymphonyDay;

import java.io.Serializable;
import java.util.HashMap;

public class SymphoniaFragmentDirections {
  /**
   * Private constructor: the class is only a namespace for the three static factories.
   */
  private SymphoniaFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException when symphonyDay is null, because the constructor checks it.
   */
  @NonNull
  public static ActionNavigationSimfoniaToPurchaseSymphonyFragment actionNavigationSimfoniaToPurchaseSymphonyFragment(@NonNull SymphonyDay symphonyDay) {
    return new ActionNavigationSimfoniaToPurchaseSymphonyFragment(symphonyDay);
  }

  /**
   * The second argument is stored under the key "sympnonyDay", the same key
   * SymphoniaListMelodyFragmentArgs reads. Renaming it on only one side makes that screen's
   * fromBundle throw for a missing argument.
   */
  @NonNull
  public static ActionNavigationSimfoniaToSymphoniaListMelodyFragment actionNavigationSimfoniaToSymphoniaListMelodyFragment(@NonNull String title, @NonNull SymphonyDay sympnonyDay) {
    return new ActionNavigationSimfoniaToSymphoniaListMelodyFragment(title, sympnonyDay);
  }

  /**
   * Description comes first and title second here, while the melody-list factory takes the title
   * first.
   */
  @NonNull
  public static ActionNavigationSimfoniaToServicesDescriptionFragment actionNavigationSimfoniaToServicesDescriptionFragment(@NonNull String description, @NonNull String title) {
    return new ActionNavigationSimfoniaToServicesDescriptionFragment(description, title);
  }

  public static class ActionNavigationSimfoniaToPurchaseSymphonyFragment implements NavDirections {
    /**
     * Untyped map of argument name to value; every read casts the value back to SymphonyDay.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationSimfoniaToPurchaseSymphonyFragment(@NonNull SymphonyDay symphonyDay) {
      // Checked at run time as well, because the annotation alone does not stop a Java caller from
      // passing null.
      if (symphonyDay == null) {
        throw new IllegalArgumentException("Argument \"symphonyDay\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symphonyDay", symphonyDay);
    }

    /**
     * Replaces the stored day and returns this for chaining; null is refused as in the
     * constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationSimfoniaToPurchaseSymphonyFragment setSymphonyDay(@NonNull SymphonyDay symphonyDay) {
      if (symphonyDay == null) {
        throw new IllegalArgumentException("Argument \"symphonyDay\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("symphonyDay", symphonyDay);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are written, so the Bundle holds exactly what the constructor
      // and setters stored.
      Bundle __result = new Bundle();
      if (arguments.containsKey("symphonyDay")) {
        SymphonyDay symphonyDay = (SymphonyDay) arguments.get("symphonyDay");
        // The day goes in as a Parcelable when its class is Parcelable. Because of the null test,
        // a null value is also written through putParcelable, since casting null succeeds for any
        // class.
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
    public int getActionId() {
      return R.id.action_navigation_simfonia_to_purchaseSymphonyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SymphonyDay getSymphonyDay() {
      // Cannot return null while the constructor and setter guards hold.
      return (SymphonyDay) arguments.get("symphonyDay");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationSimfoniaToPurchaseSymphonyFragment that = (ActionNavigationSimfoniaToPurchaseSymphonyFragment) object;
      // Presence is compared first, so a missing key and a stored null count as different; the
      // values are then compared with SymphonyDay.equals.
      if (arguments.containsKey("symphonyDay") != that.arguments.containsKey("symphonyDay")) {
        return false;
      }
      if (getSymphonyDay() != null ? !getSymphonyDay().equals(that.getSymphonyDay()) : that.getSymphonyDay() != null) {
        return false;
      }
      // The action id is the same constant for every instance of this class, so once the class
      // check has passed this test always agrees.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a day with hash d and action id A give 31 * (31 + d) + A, that is 961 + 31 * d +
      // A.
      result = 31 * result + (getSymphonyDay() != null ? getSymphonyDay().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationSimfoniaToPurchaseSymphonyFragment(actionId=" + getActionId() + "){"
          + "symphonyDay=" + getSymphonyDay()
          + "}";
    }
  }

  /**
   * Carries both a title and a day; the title is validated and stored before the day.
   */
  public static class ActionNavigationSimfoniaToSymphoniaListMelodyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationSimfoniaToSymphoniaListMelodyFragment(@NonNull String title, @NonNull SymphonyDay sympnonyDay) {
      // If title is null, nothing further runs. If only the day is null, the title has already
      // been put, but the half-built object is never returned.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (sympnonyDay == null) {
        throw new IllegalArgumentException("Argument \"sympnonyDay\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sympnonyDay", sympnonyDay);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationSimfoniaToSymphoniaListMelodyFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationSimfoniaToSymphoniaListMelodyFragment setSympnonyDay(@NonNull SymphonyDay sympnonyDay) {
      if (sympnonyDay == null) {
        throw new IllegalArgumentException("Argument \"sympnonyDay\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sympnonyDay", sympnonyDay);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes the title as a plain String. The day is written by the same
      // Parcelable-then-Serializable rule as the purchase action, under the keys the list screen
      // reads.
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("sympnonyDay")) {
        SymphonyDay sympnonyDay = (SymphonyDay) arguments.get("sympnonyDay");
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
    public int getActionId() {
      return R.id.action_navigation_simfonia_to_symphoniaListMelodyFragment;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationSimfoniaToSymphoniaListMelodyFragment that = (ActionNavigationSimfoniaToSymphoniaListMelodyFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Each argument is compared for presence and then for value, title first and day second,
      // before the action id is compared.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("sympnonyDay") != that.arguments.containsKey("sympnonyDay")) {
        return false;
      }
      if (getSympnonyDay() != null ? !getSympnonyDay().equals(that.getSympnonyDay()) : that.getSympnonyDay() != null) {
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
      // Example: title "a" (hash 97), day hash d and action id A give 31 * (31 * 128 + d) + A,
      // that is 123008 + 31 * d + A.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSympnonyDay() != null ? getSympnonyDay().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationSimfoniaToSymphoniaListMelodyFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", sympnonyDay=" + getSympnonyDay()
          + "}";
    }
  }

  /**
   * Carries two Strings only, so getArguments needs no Parcelable or Serializable branch and has
   * no throwing path.
   */
  public static class ActionNavigationSimfoniaToServicesDescriptionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationSimfoniaToServicesDescriptionFragment(@NonNull String description, @NonNull String title) {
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
    public ActionNavigationSimfoniaToServicesDescriptionFragment setDescription(@NonNull String description) {
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationSimfoniaToServicesDescriptionFragment setTitle(@NonNull String title) {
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
      // Both values are written with putString under the same names as the constructor parameters.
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
      return R.id.action_navigation_simfonia_to_servicesDescriptionFragment;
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
      ActionNavigationSimfoniaToServicesDescriptionFragment that = (ActionNavigationSimfoniaToServicesDescriptionFragment) object;
      if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
        return false;
      }
      // Strings are compared with equals, so two actions built from equal texts are equal even
      // when the String objects differ.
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
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists description before title, matching the factory's parameter order.
      return "ActionNavigationSimfoniaToServicesDescriptionFragment(actionId=" + getActionId() + "){"
          + "description=" + getDescription()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
