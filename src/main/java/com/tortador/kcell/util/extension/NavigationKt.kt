/*
 * Navigates without crashing when a navigation cannot run from the current destination, such as on
 * a repeated tap.
 */
package com.tortador.kcell.util.extension

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateSafe(directions: NavDirections) {
    // Navigates only if the current destination defines this action; otherwise, or with no current
    // destination, the call is silently dropped.
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

fun NavController.navigateSafe(resId: Int) {
    try {
        navigate(resId, null)
    } catch (e: Throwable) {
        Log.d("errorLogTag", "Error! Multiple navigation attempts handled. \n $e")
    }
}
