package com.tortador.kcell

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.ACTIVATED

/** Taps [id] as a user would. */
fun AppCompatActivity.tap(id: Int) = findViewById<View>(id).performClick()

/** Types [text] into the EditText [id]. */
fun AppCompatActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** Skips the tutorial if it shows, then taps the profile tab (signed out, it opens sign-in). */
fun openSignIn(activity: AppCompatActivity) {
    // The destination stays null until the nav host has shown its first screen.
    waitUntil { activity.destination() != null }
    if (activity.destination() == "tutorialFragment") activity.tap(R.id.btn_skip)
    // Skipping navigates asynchronously, so its end is awaited.
    waitUntil { activity.destination() != "tutorialFragment" }
    // The profile tab is tapped only when sign-in is not already showing.
    if (activity.destination() != "authFragment") activity.tap(R.id.navigation_profile)
    waitUntil { activity.destination() == "authFragment" }
}

/**
 * Signs [msisdn] (digits, e.g. "77011234567") in through the sign-in screen, from wherever the app is, and waits
 * until that screen has closed. The app lets only a number with RBT or RFT activated sign in, so this first
 * activates both through the stand-in's own call `Backend.stub.setServices`.
 */
fun signIn(activity: AppCompatActivity, msisdn: String) {
    Backend.stub.setServices(msisdn, ACTIVATED, ACTIVATED)
    openSignIn(activity)
    activity.type(R.id.phone_input_edit_text, msisdn)
    activity.tap(R.id.send_sms_button)
    waitUntil { activity.findViewById<View>(R.id.layout_auth_enter_sms).isShown }
    // The code is the one the backend issued for this number; !! fails if none was issued.
    activity.type(R.id.sms_input_edit_text, Backend.stub.smsCode(msisdn)!!)
    activity.tap(R.id.auth_login_button)
    waitUntil { activity.destination() != "authFragment" }
}
