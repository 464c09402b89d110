/*
 * Covers the purchase screen for one melody: details, preview, buying as RFT or RBT with and
 * without money, favourites, and failed or forbidden answers. openMelody reaches the screen from
 * home's novelty list. buy presses the RFT or RBT button and returns the result dialog's message,
 * and MyMelodiesTest uses it too. Balances and forced failures are set on Backend.stub, and the
 * tests assert on it as well as on the screen.
 */
package com.tortador.kcell

import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.tortador.kcell.browse.ClockedAudioTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opens novelty [row] from home; the novelties are 1046 "Brand New Shoes" (200), 1045 "Fresh Paint" (200), … */
fun openMelody(a: AppCompatActivity, row: Int = 0) {
    // From any other tab it returns to home first. The screen counts as open once its title has
    // been filled in by the load.
    if (a.destination() != "navigation_home") a.tap(R.id.navigation_home)
    await { a.destination() == "navigation_home" && a.list(R.id.melody_novelty_recycler_view).adapter?.itemCount == 6 }
    a.list(R.id.melody_novelty_recycler_view).row(row).performClick()
    await { a.destination() == "purchaseMelodyFragment" && a.text(R.id.melody_title_field).isNotEmpty() }
}

/** Buys novelty [row] as RFT or RBT and waits for the result dialog's message. */
fun buy(a: AppCompatActivity, row: Int, rft: Boolean): String {
    openMelody(a, row)
    a.tap(if (rft) R.id.set_in_rft_button else R.id.set_in_rbt_button)
    await { dialogText() != null }
    // The result dialog is left showing; callers close it with dialogButton.
    return dialogText()!!
}

@RunWith(RobolectricTestRunner::class)
class PurchaseMelodyTest : AppTest() {
    @Test
    @Config(shadows = [ClockedAudioTrack::class])
    fun melodyShowsTitleArtistPricePreviewAndMoreOpensAboutService() {
        val a = openHome()
        openMelody(a)
        assertEquals("Brand New Shoes", a.text(R.id.melody_title_field))
        assertEquals("The Paper Lanterns", a.text(R.id.melody_artist_field))
        assertEquals("0 ₸ per day", a.text(R.id.melody_price_field))
        val screen = a.shown().requireView()
        // Tapping the player starts the preview; a second tap stops it and resets the progress to
        // 0.
        a.tap(R.id.player_layout)
        playUntil { screen.progress() > 0f }
        a.tap(R.id.player_layout)
        pass()
        assertEquals(0f, screen.progress())
        a.tap(R.id.more_button)
        await { a.destination() == "aboutServiceFragment" }
    }

    @Test
    fun signedOutBuyingAsksSignInThenUnpaidShowsNotEnoughMoney() {
        val a = openHome()
        openMelody(a)
        // Signed out, the buy button leads to sign-in, and after sign-in the purchase goes on by
        // itself. With no balance set, it ends in the not-enough-money dialog on the same screen.
        a.tap(R.id.set_in_rbt_button)
        await { a.destination() == "authFragment" }
        signIn(a, "77758800101")
        await { dialogText() != null }
        assertEquals("Not enough money on your balance.", dialogText())
        assertEquals("purchaseMelodyFragment", a.destination())
    }

    @Test
    fun withBalanceBuyingSucceedsClosesAndAgainSaysAlreadyPresent() {
        val a = launchApp()
        signIn(a, "77758800102")
        Backend.stub.setBalance("77758800102", 1000)
        assertEquals("The melody was purchased successfully.", buy(a, 1, rft = true))
        dialogButton(BUTTON_POSITIVE)
        await { a.destination() == "navigation_home" }
        // Fresh Paint costs 200, so 1000 − 200 leaves 800.
        assertEquals(800, Backend.stub.balance("77758800102"))
        // Buying it again, now as RBT, is refused as already owned, and my melodies holds the
        // single purchase.
        assertEquals("This melody is already in your collection.", buy(a, 1, rft = false))
        a.tap(R.id.navigation_profile)
        await { a.destination() == "navigation_profile" }
        a.tap(R.id.my_melodies)
        await { a.destination() == "myMelodiesFragment" && a.list(R.id.my_melodies_recycler_view).adapter?.itemCount == 1 }
        assertTrue(a.texts().contains("Fresh Paint"))
    }

    @Test
    fun failedLoadOffersRetryFavouriteTogglesBothWaysAndAForbiddenAnswerSignsInAgainWithoutBuying() {
        val number = "77758800104"
        val a = launchApp()
        signIn(a, number)
        Backend.stub.setBalance(number, 1000)
        // Only the next request for a melody's details fails with 500. The screen shows the
        // no-internet layout and a dialog, and Retry then loads the melody.
        Backend.stub.failNext("GET melodies/{id}", 500)
        a.tap(R.id.navigation_home)
        await { a.destination() == "navigation_home" && a.list(R.id.melody_novelty_recycler_view).adapter?.itemCount == 6 }
        a.list(R.id.melody_novelty_recycler_view).row(0).performClick()
        await { a.findViewById<android.view.View>(R.id.layout_no_internet).isShown && dialogText(R.id.confirm_dialog_title_field) != null }
        dialogButton(BUTTON_POSITIVE)
        a.tap(R.id.retry_button)
        await { a.text(R.id.melody_title_field) == "Brand New Shoes" }
        // Which star item is visible tells whether the melody is a favourite.
        fun starShown(id: Int) = a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)?.isVisible == true
        a.menu(R.id.menu_favorite_empty)
        await { starShown(R.id.menu_favorite_fill) }
        a.menu(R.id.menu_favorite_fill)
        await { starShown(R.id.menu_favorite_empty) && Backend.stub.favorites(number).isEmpty() }
        // A 403 on adding the favourite sends the user to sign in again.
        Backend.stub.failNext("POST favorites/{id}", 403)
        a.menu(R.id.menu_favorite_empty)
        await { a.destination() == "authFragment" }
        signIn(a, number)
        // After two and a half seconds the screen must still be shown with no dialog and the
        // balance still 1000, so signing in again started no purchase.
        pass(2500)
        assertEquals("purchaseMelodyFragment", a.destination())
        assertEquals(null, dialogText())
        assertEquals(1000, Backend.stub.balance(number))
    }
}
