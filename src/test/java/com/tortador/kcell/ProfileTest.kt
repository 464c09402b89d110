/*
 * Checks the profile tab signed out and signed in: sign-in opening in its place, logout, and the
 * about-service screen with its descriptions. Signed-in tests go through signIn, which first
 * activates the number's services on Backend.stub.
 */
package com.tortador.kcell

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    @Test
    fun signedOutProfileOpensSignInWithoutBarsAndClosingItReturnsHome() {
        val a = launchApp()
        openSignIn(a)
        // Sign-in hides the toolbar and bottom bar. Closing it must bring both back with the home
        // tab selected.
        assertFalse(a.findViewById<View>(R.id.toolbar_layout).isShown || a.findViewById<View>(R.id.nav_view).isShown)
        a.tap(R.id.close_button)
        waitUntil { a.destination() == "navigation_home" }
        assertEquals(R.id.navigation_home, a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        assertTrue(a.findViewById<View>(R.id.toolbar_layout).isShown && a.findViewById<View>(R.id.nav_view).isShown)
    }

    @Test
    fun logoutClearsTheSessionAndOpensSignIn() {
        val a = launchApp()
        signIn(a, "77011110005")
        // The phone number field shows once the signed-in profile has loaded.
        waitUntil { a.findViewById<View>(R.id.phone_number_field)?.isShown == true }
        a.tap(R.id.logout_btn)
        waitUntil { a.destination() == "authFragment" }
        // After logout, closing sign-in and tapping the profile tab again must open sign-in once
        // more, since the session is gone.
        a.tap(R.id.close_button)
        waitUntil { a.destination() == "navigation_home" }
        a.tap(R.id.navigation_profile)
        waitUntil { a.destination() == "authFragment" }
    }

    @Test
    fun aboutServiceListsTheServicesAndOpensADescription() {
        val a = launchApp()
        signIn(a, "77011110006")
        waitUntil { a.findViewById<View>(R.id.about_service)?.isShown == true }
        a.tap(R.id.about_service)
        waitUntil { a.destination() == "aboutServiceFragment" }
        val list = a.findViewById<RecyclerView>(R.id.services_recycle_view)
        // A holder at position 2 means all three services are laid out before their texts are
        // read.
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        assertTrue(visibleTexts(list).containsAll(listOf("Ringback tone", "Melody for outgoing calls", "Symphony of the day")))
        // Position 1 is the outgoing-calls service, and both its description and its title must
        // show.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { a.destination() == "servicesDescriptionFragment" }
        assertEquals("You hear the melody you chose while you wait for an answer.", a.findViewById<TextView>(R.id.text_field).text.toString())
        assertEquals("Melody for outgoing calls", a.supportActionBar!!.title)
    }
}
