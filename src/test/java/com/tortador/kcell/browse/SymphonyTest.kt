/*
 * Exercises the Symphony tab: its four day sections and their melodies, previews that stop one
 * another, a section's full list, the purchase screen with its own player, and buying with and
 * without balance. openSymphony and openPurchase wait for a layout to be shown as well as for the
 * destination, so later taps land on visible views, and dialog() confirms the latest alert with
 * its positive button. Playback goes through ClockedAudioTrack, so progress moves with
 * Robolectric's clock. Balances are set on Backend.stub for each phone number, and each buying
 * test signs in with its own number.
 */
package com.tortador.kcell.browse

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.tortador.kcell.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class])
class SymphonyTest : AppTest() {
    /**
     * The activity can be passed in, so a test can sign in first and then open the tab in the same
     * session.
     */
    private fun openSymphony(activity: AppCompatActivity = openApp()): AppCompatActivity {
        activity.tap(R.id.navigation_simfonia)
        // main_layout can be null until the tab's fragment is inflated, hence the safe call and
        // the isShown check.
        waitUntil { activity.destination() == "navigation_simfonia" && activity.findViewById<View>(R.id.main_layout)?.isShown == true }
        return activity
    }

    /**
     * install is the id of a section's install button. The purchase screen counts as open only
     * once content_layout is shown.
     */
    private fun AppCompatActivity.openPurchase(install: Int) {
        tap(install)
        waitUntil { destination() == "purchaseSymphonyFragment" && findViewById<View>(R.id.content_layout).isShown }
    }

    /** Waits for the info dialog, checks its text and closes it with its button. */
    private fun dialog(text: String) {
        // getLatestAlertDialog gives null when no dialog exists yet, so the cast to AlertDialog?
        // and the isShowing check let the wait poll until one is up.
        waitUntil { (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.isShowing == true }
        val d = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(text, d.findViewById<TextView>(R.id.confirm_dialog_description_field).text.toString())
        d.getButton(BUTTON_POSITIVE).performClick()
    }

    @Test
    fun tabShowsFourSectionsWithTheirMelodiesAndInfoOpensHelp() {
        val activity = openSymphony()
        val texts = visibleTexts(activity.findViewById(R.id.main_layout))
        // containsAll is used rather than equality because main_layout shows more text than the
        // section titles and melodies.
        assertTrue(texts.toString(), texts.containsAll(listOf("Pop day", "Morning Tram", "Paper Moon Radio", "Chanson day",
            "Old Courtyard Waltz", "Jokes day", "The Sneezing Cat", "Kazakh day", "Dombra Evening")))
        activity.menu(R.id.menu_info)
        waitUntil { activity.destination() == "servicesDescriptionFragment" }
        assertEquals("Help", activity.supportActionBar!!.title)
        // The help screen must show exactly the symphony_screen_description string resource.
        assertEquals(activity.getString(R.string.symphony_screen_description), activity.findViewById<TextView>(R.id.text_field).text)
    }

    @Test
    fun playingInOneSectionStopsTheOtherAndShowsProgress() {
        val activity = openSymphony()
        // A target of 0 taps the whole row rather than its image in these section lists.
        activity.tapRow(R.id.pop_recycle_view, 0, 0)
        activity.awaitProgress(R.id.pop_recycle_view, 0)
        activity.tapRow(R.id.hits_recycle_view, 1, 0)
        activity.awaitProgress(R.id.hits_recycle_view, 1)
        // playing() reads whether the row's img_pl_music_cover is visible. Starting hits row 1
        // must have cleared it on pop row 0.
        assertFalse(activity.playing(R.id.pop_recycle_view, 0))
        activity.playAndStop(R.id.chanson_recycle_view, 1, 0)
        // A preview in a third section is started and stopped, and this checks that starting it
        // stopped hits as well.
        assertFalse(activity.playing(R.id.hits_recycle_view, 1))
    }

    @Test
    fun sectionAllMelodiesListsThemWithPreviewAndLetsItsListGoWhenLeft() {
        val activity = openSymphony()
        activity.tap(R.id.pop_all_melody_button)
        waitUntil { activity.destination() == "symphoniaListMelodyFragment" }
        assertEquals("Pop day", activity.supportActionBar!!.title)
        // The section's full list has 4 melodies, so row 3 is its last.
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.recycler_symphony_melody).adapter!!.itemCount)
        activity.playAndStop(R.id.recycler_symphony_melody, 3, 0)
        // The adapter is kept before leaving so it can still be checked afterwards: hasObservers()
        // false means no RecyclerView observes it once search is on top.
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_symphony_melody).adapter!!
        activity.menu(R.id.menu_main_search)
        waitUntil { activity.destination() == "searchFragment" }
        assertFalse(adapter.hasObservers())
        activity.onBackPressedDispatcher.onBackPressed()
        // Going back builds the list anew, so the RecyclerView is looked up again by id (it may
        // still be null) and awaited with 4 items.
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_symphony_melody)?.adapter?.itemCount == 4 }
    }

    @Test
    fun installShowsTheDayWithPriceOfferPreviewAndMore() {
        val activity = openSymphony()
        activity.openPurchase(R.id.joke_install_symphony_button)
        // The day's title, its price of 0 ₸ per day and the renewal note must all be visible.
        waitUntil { visibleTexts(activity.findViewById(R.id.content_layout)).containsAll(listOf("Jokes day", "0 ₸ per day",
            "The symphony is renewed every day while it is active.")) }
        // The play button's state is judged by the drawable resource it was made from:
        // ic_stop_black while playing, ic_play_black after the second tap stops it.
        val play = activity.findViewById<ImageView>(R.id.play_button_image_view)
        activity.tap(R.id.melody_layout)
        // playUntil advances the clock, which the preview needs before its progress can pass 0.
        playUntil { shadowOf(play.drawable).createdFromResId == R.drawable.ic_stop_black &&
            activity.findViewById<CircularProgressBar>(R.id.player_progress_view).progress > 0f }
        activity.tap(R.id.melody_layout)
        waitUntil { shadowOf(play.drawable).createdFromResId == R.drawable.ic_play_black }
        activity.tap(R.id.more_button)
        waitUntil { activity.destination() == "aboutServiceFragment" }
    }

    @Test
    fun buyingSignsInFirstAndUnpaidShowsNotEnoughMoney() {
        val activity = openSymphony()
        activity.openPurchase(R.id.pop_install_symphony_button)
        // Buying while signed out sends the user to authFragment first.
        activity.tap(R.id.set_in_rbt_button)
        waitUntil { activity.destination() == "authFragment" }
        signIn(activity, "77759000002")
        // No tap follows sign-in, so the purchase resumes by itself, and the unpaid answer shows
        // as a dialog that leaves the user on the purchase screen.
        dialog("Not enough money on your balance.")
        assertEquals("purchaseSymphonyFragment", activity.destination())
    }

    @Test
    fun buyingWithBalanceSucceedsAndClosesThenAgainIsAlreadySubscribed() {
        val activity = openApp()
        signIn(activity, "77759000003")
        // The balance is set after sign-in. With 500 the purchase succeeds, and the 200 left means
        // 300 was taken.
        Backend.stub.setBalance("77759000003", 500)
        openSymphony(activity)
        activity.openPurchase(R.id.hits_install_symphony_button)
        activity.tap(R.id.set_in_rft_button)
        dialog("The melody was purchased successfully.")
        // After success the app closes the purchase screen back to the tab.
        waitUntil { activity.destination() == "navigation_simfonia" }
        assertEquals(200, Backend.stub.balance("77759000003"))
        activity.openPurchase(R.id.hits_install_symphony_button)
        // The second buy of the same section goes through set_in_rbt_button instead of
        // set_in_rft_button and is reported as already in the collection.
        activity.tap(R.id.set_in_rbt_button)
        dialog("This melody is already in your collection.")
    }
}
