/*
 * Drives the app under Robolectric to check starring melodies as favourites. The cases are: signed
 * out on the home screen, signed in across a list, a melody's own screen and the favourites
 * screen, and with the services not activated. Each test signs in with its own number, and the
 * backend calls that set favourites and services take that number, so one test's state stays apart
 * from another's.
 */
package com.tortador.kcell

import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import com.tortador.kcell.browse.ClockedAudioTrack
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.NONACTIVATED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FavoritesTest : AppTest() {
    /**
     * The row's favourite toggle, looked up again on each call so a rebound row is read as it is
     * now.
     */
    private fun star(a: AppCompatActivity, list: Int, row: Int) = a.list(list).row(row).findViewById<ToggleButton>(R.id.ic_start)

    private fun openFavorites(a: AppCompatActivity) {
        a.tap(R.id.navigation_profile)
        await { a.destination() == "navigation_profile" }
        a.tap(R.id.favorites)
        // Also waiting for the progress bar to be hidden keeps later text checks from running
        // against the loading state.
        await { a.destination() == "favoriteMelodyListFragment" && !a.shown().requireView().findViewById<android.view.View>(R.id.progress_bar).isShown }
    }

    @Test
    fun signedOutStarOnHomeAsksSignInThenAddsTheFavourite() {
        val a = openHome()
        // Starring while signed out must lead to the auth screen. After sign-in, the same first
        // row must come back already checked.
        star(a, R.id.melody_novelty_recycler_view, 0).performClick()
        await { a.destination() == "authFragment" }
        signIn(a, "77758800201")
        await { a.destination() == "navigation_home" && star(a, R.id.melody_novelty_recycler_view, 0).isChecked }
        openFavorites(a)
        await { a.texts().contains("Brand New Shoes") }
    }

    /** A failed favourite call shows the error dialog, which its button closes. */
    private fun failedStar(a: AppCompatActivity, call: String) {
        // The call is named as a method plus a path pattern, so the same helper covers both adding
        // and removing.
        Backend.stub.failNext(call, 500)
        star(a, R.id.content_recycler_view, 0).performClick()
        await { dialogText(R.id.confirm_dialog_title_field) == "Something went wrong. Please try again." }
        dialogButton(BUTTON_POSITIVE)
        pass()
    }

    @Test
    @Config(shadows = [ClockedAudioTrack::class])
    fun starOnListAndPurchaseScreenThenRemovingInFavouritesDropsRowsToEmptyTillOneIsAddedAgain() {
        val a = launchApp()
        signIn(a, "77758800202")
        openFavorites(a)
        await { a.texts().contains("No favorite melodies yet") }
        a.tap(R.id.navigation_home)
        await { a.destination() == "navigation_home" }
        a.tap(R.id.show_all_popular)
        await { a.destination() == "melodyListFragment" && a.texts().contains("Steppe Sunrise") }
        // The failed add is dismissed before the real tap below, which must still take effect.
        failedStar(a, "POST favorites/{id}")
        star(a, R.id.content_recycler_view, 0).performClick()
        await { a.melodies().peek(0)!!.favorite }
        openMelody(a, 1)
        a.menu(R.id.menu_favorite_empty)
        await { a.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_favorite_fill)?.isVisible == true }
        openFavorites(a)
        await { a.texts().containsAll(listOf("Steppe Sunrise", "Fresh Paint")) }
        failedStar(a, "DELETE favorites/{id}")
        val list = a.list(R.id.content_recycler_view)
        // Row 1 is started before row 0 is unstarred, so the removal happens while another row
        // plays.
        list.row(1).tapChild(R.id.image)
        playUntil { list.row(1).progress() > 0f }
        star(a, R.id.content_recycler_view, 0).performClick()
        await { !a.texts().contains("Fresh Paint") }
        pass()
        // After the removal, the row that was playing at index 1 sits at index 0, and after this
        // tap that row must not be playing.
        list.row(0).tapChild(R.id.image)
        pass()
        assertFalse(list.row(0).playing())
        star(a, R.id.content_recycler_view, 0).performClick()
        await { a.texts().contains("No favorite melodies yet") && !a.texts().contains("Steppe Sunrise") }
        pass()
        // The empty-state text must be there exactly once.
        assertEquals(1, a.texts().count { it == "No favorite melodies yet" })
        Backend.stub.addFavorite("77758800202", 1001)
        // The favourite is added on the backend only, so it appears only if the screen reloads
        // when the activity is stopped and resumed.
        appController.pause().stop().restart().start().resume()
        await { a.texts().contains("Morning Tram") }
        assertFalse(a.texts().contains("No favorite melodies yet"))
    }

    @Test
    fun starWhenTheSubscriptionIsNotActivatedSaysBlockedAndSignsOut() {
        val a = launchApp()
        signIn(a, "77758800203")
        Backend.stub.setServices("77758800203", NONACTIVATED, NONACTIVATED)
        a.tap(R.id.navigation_home)
        // Waiting for all six novelty rows makes sure row 0's star exists before it is tapped.
        await { a.destination() == "navigation_home" && a.list(R.id.melody_novelty_recycler_view).adapter?.itemCount == 6 }
        star(a, R.id.melody_novelty_recycler_view, 0).performClick()
        await { a.texts().contains("The service is blocked.") }
        // After the blocked message the user is signed out, so the profile tab leads to the auth
        // screen.
        a.tap(R.id.navigation_profile)
        await { a.destination() == "authFragment" }
    }
}
