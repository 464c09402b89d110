/*
 * Walks the two-step sign-in: checking the number, formatting pasted numbers, the SMS code, and
 * refreshing tokens that Backend.stub expires. A number gets a code only once one of its services
 * is activated, which the tests set with setServices. The code is read back with
 * Backend.stub.smsCode. Failures are forced one request at a time with failNext.
 */
package com.tortador.kcell

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.ACTIVATED
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.NONACTIVATED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    private fun AppCompatActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    private fun AppCompatActivity.shown(id: Int) = findViewById<View>(id).isShown

    /**
     * Types the number, presses send and waits on a condition that holds at once before the caller
     * reads the field's error.
     */
    private fun AppCompatActivity.sendNumber(number: String) {
        type(R.id.phone_input_edit_text, number)
        tap(R.id.send_sms_button)
        waitUntil { true }
    }

    @Test
    fun numberStepShowsItsMistakesBlocksAnInactiveNumberAndSendsTheCode() {
        val a = launchApp()
        openSignIn(a)
        a.sendNumber("")
        // The checks come in order: empty, too short, then another operator's prefix, each shown
        // on the phone field.
        assertEquals("Enter your phone number", a.error(R.id.phone_input_layout))
        a.sendNumber("7701123")
        assertEquals("The phone number is too short", a.error(R.id.phone_input_layout))
        a.sendNumber("77071234567")
        assertEquals("This number belongs to another operator", a.error(R.id.phone_input_layout))
        val number = "77021110002"
        // With no service activated, the number is refused with a dialog and no SMS code is
        // issued.
        a.sendNumber(number)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Service unavailable"))
        assertNull(Backend.stub.smsCode(number))
        ShadowDialog.getLatestDialog().dismiss()
        // Activating one of the two services is enough for the code to be sent and the SMS step to
        // show.
        Backend.stub.setServices(number, NONACTIVATED, ACTIVATED)
        a.sendNumber(number)
        waitUntil { a.shown(R.id.layout_auth_enter_sms) }
        assertTrue(Backend.stub.smsCode(number) != null && !a.shown(R.id.layout_auth_enter_phone))
    }

    @Test
    fun numberPastedWithItsCountryCodeOrAfterThePrefixIsFormattedOnce() {
        val a = launchApp()
        openSignIn(a)
        val field = a.findViewById<EditText>(R.id.phone_input_edit_text)
        // A number pasted with its +7 country code must come out formatted into groups just once.
        a.type(R.id.phone_input_edit_text, "+77021110002")
        assertEquals("+7 702 111-00-02", field.text.toString())
        field.text.clear()
        a.type(R.id.phone_input_edit_text, "7")
        // Typing "7" lets the formatter write its prefix. One character after it is deleted, the
        // ten remaining digits are appended, and the result must match the pasted case.
        field.text.delete(3, 4)
        field.text.append("7021110002")
        assertEquals("+7 702 111-00-02", field.text.toString())
    }

    @Test
    fun smsStepShowsItsMistakesChangesNumberOpensMoreAndSignsIn() {
        val number = "77751110003"
        Backend.stub.setServices(number, ACTIVATED, ACTIVATED)
        val a = launchApp()
        openSignIn(a)
        a.sendNumber(number)
        waitUntil { a.shown(R.id.layout_auth_enter_sms) }
        // Change number returns to the phone step and hides the SMS step.
        a.tap(R.id.change_number_button)
        assertTrue(a.shown(R.id.layout_auth_enter_phone) && !a.shown(R.id.layout_auth_enter_sms))
        a.tap(R.id.more_button)
        waitUntil { a.destination() == "aboutServiceFragment" }
        a.onBackPressed()
        waitUntil { a.destination() == "authFragment" }
        a.sendNumber(number)
        waitUntil { a.shown(R.id.layout_auth_enter_sms) }
        a.tap(R.id.auth_login_button)
        assertEquals("Enter the code from the SMS", a.error(R.id.sms_input_layout))
        // Picks a code that differs from the real one: "4321" when the real code is "1234",
        // otherwise "1234".
        a.type(R.id.sms_input_edit_text, if (Backend.stub.smsCode(number) == "1234") "4321" else "1234")
        a.tap(R.id.auth_login_button)
        waitUntil { a.error(R.id.sms_input_layout) == "Wrong code" }
        // One failed token request shows the generic error. The same code then signs in, and the
        // profile shows the number formatted.
        Backend.stub.failNext("POST oauth/token", 500)
        a.type(R.id.sms_input_edit_text, Backend.stub.smsCode(number)!!)
        a.tap(R.id.auth_login_button)
        waitUntil { visibleTexts(a.window.decorView).contains("Something went wrong. Please try again.") }
        a.type(R.id.sms_input_edit_text, Backend.stub.smsCode(number)!!)
        a.tap(R.id.auth_login_button)
        waitUntil { a.destination() == "navigation_profile" && a.shown(R.id.phone_number_field) }
        assertTrue(visibleTexts(a.window.decorView).contains("+7 775 111-00-03"))
    }

    @Test
    fun expiredTokenIsRefreshedAndAFailedRefreshAsksToSignInAgain() {
        val number = "77781110004"
        val a = launchApp()
        signIn(a, number)
        a.tap(R.id.navigation_home)
        waitUntil { a.findViewById<RecyclerView>(R.id.melody_novelty_recycler_view)?.adapter?.itemCount == 6 }
        val list = a.findViewById<RecyclerView>(R.id.melody_novelty_recycler_view)
        fun star(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ic_start).performClick()
        // With only the access token expired, starring still succeeds and the favourite is added.
        Backend.stub.expireAccessTokens(number)
        star(0)
        waitUntil { Backend.stub.favorites(number).size == 1 }
        Backend.stub.expireAccessTokens(number)
        // With the refresh token expired too, the app asks to sign in again and the second
        // favourite is not added yet.
        Backend.stub.expireRefreshTokens(number)
        star(1)
        waitUntil { a.destination() == "authFragment" }
        assertEquals(1, Backend.stub.favorites(number).size)
        signIn(a, number)
        // After sign-in the waiting favourite is added, and the app is back on home.
        waitUntil { Backend.stub.favorites(number).size == 2 }
        assertEquals("navigation_home", a.destination())
    }
}
