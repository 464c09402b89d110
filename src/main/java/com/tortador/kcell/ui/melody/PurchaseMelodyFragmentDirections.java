/*
 * Builds the navigation action from the purchase screen to the auth screen, which carries an int
 * requestCode. The factory stores the code in the action's map. getActionId names the action
 * resource, and getArguments copies the code into a new Bundle on each call; these are the two
 * values a NavController needs to navigate. setRequestCode changes the code on the same object and
 * returns it for chaining.
 */
package com.tortador.kcell.ui.melody;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortador.kcell.R;

import java.util.HashMap;

public class PurchaseMelodyFragmentDirections {
  private PurchaseMelodyFragmentDirections() {
  }

  @NonNull
  public static ActionPurchaseMelodyFragmentToAuthFragment actionPurchaseMelodyFragmentToAuthFragment(int requestCode) {
    return new ActionPurchaseMelodyFragmentToAuthFragment(requestCode);
  }

  public static class ActionPurchaseMelodyFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPurchaseMelodyFragmentToAuthFragment(int requestCode) {
      this.arguments.put("requestCode", requestCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPurchaseMelodyFragmentToAuthFragment setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle each time, so changing it leaves the action's own map untouched.
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestCode")) {
        int requestCode = (int) arguments.get("requestCode");
        __result.putInt("requestCode", requestCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_purchaseMelodyFragment_to_authFragment;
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
      ActionPurchaseMelodyFragmentToAuthFragment that = (ActionPurchaseMelodyFragmentToAuthFragment) object;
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
      // Example: requestCode 7 gives 31 * 1 + 7 = 38, then 31 * 38 + actionId = 1178 + actionId.
      result = 31 * result + getRequestCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPurchaseMelodyFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + "}";
    }
  }
}
