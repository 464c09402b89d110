/*
 * Checks the my-melodies screen after purchases made through the app or added with Backend.stub:
 * playback from a row and from its menu, the menu after recreation, unpaid rows, the RBT and RFT
 * switches, blocked services and deletion. withPurchase signs a number in, buys the first novelty
 * and opens the list. openMenu then opens the first row's MelodyMenu, a child fragment of the
 * shown screen. Each test uses a number of its own. Several tests leave the screen and reopen it,
 * so the result is read back from the backend rather than from the views just tapped.
 */
package com.tortador.kcell

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.tortador.kcell.browse.ClockedAudioTrack
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.ACTIVATED
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.BLOCKED
import com.tortador.kcell.ui.menu.MelodyMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class MyMelodiesTest : AppTest() {
    /** Signs [msisdn] in, buys novelty 0 ("Brand New Shoes") as RBT with a balance the test gives, opens my melodies. */
    private fun withPurchase(msisdn: String, blockRft: Boolean = false): AppCompatActivity {
        // The balance is set after sign-in and before buying. Confirming the result dialog with
        // the positive button returns to home.
        val a = launchApp()
        signIn(a, msisdn)
        Backend.stub.setBalance(msisdn, 500)
        buy(a, 0, rft = false)
        dialogButton(BUTTON_POSITIVE)
        await { a.destination() == "navigation_home" }
        // RFT is blocked only after the purchase has gone through. The third argument is the RFT
        // status, as the blocked-switch test relies on.
        if (blockRft) Backend.stub.setServices(msisdn, ACTIVATED, BLOCKED)
        openMyMelodies(a)
        return a
    }

    private fun openMyMelodies(a: AppCompatActivity) {
        a.tap(R.id.navigation_profile)
        await { a.destination() == "navigation_profile" }
        a.tap(R.id.my_melodies)
        // The screen counts as open only once the purchased title is shown.
        await { a.destination() == "myMelodiesFragment" && a.texts().contains("Brand New Shoes") }
    }

    private fun AppCompatActivity.row() = list(R.id.my_melodies_recycler_view).row(0)

    private fun AppCompatActivity.openMenu(): View {
        row().tapChild(R.id.melody_menu)
        // The menu is usable only once its view exists; the last MelodyMenu is taken in case more
        // than one is attached.
        await { shown().childFragmentManager.fragments.any { it is MelodyMenu && it.view != null } }
        return shown().childFragmentManager.fragments.last { it is MelodyMenu }.requireView()
    }

    private fun View.switch(id: Int) = findViewById<SwitchCompat>(id)

    @Test
    @Config(shadows = [ClockedAudioTrack::class])
    fun myMelodiesListsThePurchasePlaysFromRowAndMenuAndInfoOpensHelpLeavingNoOldList() {
        val a = withPurchase("77758800301")
        // A tap on the row plays its preview, and a second tap stops it.
        a.row().performClick()
        playUntil { a.row().progress() > 0f }
        a.row().performClick()
        pass()
        assertFalse(a.row().playing())
        val menu = a.openMenu()
        assertTrue(visibleTexts(menu).containsAll(listOf("Brand New Shoes", "The Paper Lanterns")))
        menu.tapChild(R.id.melody_field)
        playUntil { menu.progress() > 0f }
        // Playback started from the menu also marks the row as playing, so both views follow the
        // same playback.
        assertTrue(menu.playing() && a.row().playing())
        menu.tapChild(R.id.melody_field)
        pass()
        assertFalse(menu.playing() || a.row().playing())
        // Held weakly, so only the app can keep the list alive while the help screen shows.
        val list = WeakReference(a.list(R.id.my_melodies_recycler_view))
        a.menu(R.id.menu_info)
        await { a.destination() == "servicesDescriptionFragment" }
        assertEquals("Help", a.title())
        assertTrue(a.texts().any { it.startsWith("To turn off a melody") })
        a.onBackPressedDispatcher.onBackPressed()
        await { a.destination() == "myMelodiesFragment" && a.texts().contains("Brand New Shoes") }
        // After the return, the list from before must be released.
        assertTrue(released(list))
    }

    @Test
    fun menuOpenWhileTheScreenIsRecreatedShowsItsMelodyAgain() {
        withPurchase("77758800305").openMenu()
        // The activity is recreated with the menu open, and the menu must come back showing its
        // melody's title and artist.
        val a = appController.recreate().get() as AppCompatActivity
        await { a.shown().childFragmentManager.fragments.any { it is MelodyMenu && it.view != null } }
        val menu = a.shown().childFragmentManager.fragments.last { it is MelodyMenu }.requireView()
        assertTrue(visibleTexts(menu).containsAll(listOf("Brand New Shoes", "The Paper Lanterns")))
    }

    @Test
    @Config(shadows = [ClockedAudioTrack::class])
    fun unpaidRowFurtherDownTheListDoesNotPlayWhenTapped() {
        val a = launchApp()
        signIn(a, "77758800306")
        // There are twelve purchases, 1001 to 1012, and only 1012 is unpaid; the list is then
        // scrolled far down so its last rows get laid out.
        Backend.stub.addPurchases("77758800306", (1001..1012).toList(), unpaid = setOf(1012))
        a.tap(R.id.navigation_profile)
        await { a.destination() == "navigation_profile" }
        a.tap(R.id.my_melodies)
        await { a.destination() == "myMelodiesFragment" && a.texts().contains("Morning Tram") }
        val list = a.list(R.id.my_melodies_recycler_view)
        list.scrollBy(0, 5000)
        pass()
        // Row 11 is the twelfth and last row, and tapping it must not start playback.
        list.row(11).performClick()
        pass(50)
        assertFalse(list.row(11).playing())
    }

    @Test
    fun switchesAddAndRemoveThePlaylistThroughTheStandIn() {
        val a = withPurchase("77758800302")
        var menu = a.openMenu()
        // The melody was bought as RBT, so the RBT switch starts on and RFT starts off.
        assertTrue(menu.switch(R.id.rbt_switch).isChecked)
        assertFalse(menu.switch(R.id.rft_switch).isChecked)
        menu.switch(R.id.rft_switch).performClick()
        menu.switch(R.id.rbt_switch).performClick()
        // One second of Robolectric time lets both switch requests finish before the screen is
        // left.
        pass(1000)
        a.onBackPressedDispatcher.onBackPressed()
        // Reopening reads the state again, so the swapped switches show what the backend kept.
        openMyMelodies(a)
        menu = a.openMenu()
        assertTrue(menu.switch(R.id.rft_switch).isChecked)
        assertFalse(menu.switch(R.id.rbt_switch).isChecked)
    }

    @Test
    fun switchOnABlockedServiceShowsTheDialogAndGoesBack() {
        val a = withPurchase("77758800303", blockRft = true)
        val menu = a.openMenu()
        menu.switch(R.id.rft_switch).performClick()
        await { dialogText() != null }
        assertEquals("The service is blocked for your number.", dialogText())
        // The switch must fall back to off behind the blocked dialog.
        assertFalse(menu.switch(R.id.rft_switch).isChecked)
    }

    @Test
    fun deleteAsksConfirmationCancelKeepsItConfirmRemovesIt() {
        val a = withPurchase("77758800304")
        a.openMenu().tapChild(R.id.delete)
        await { dialogText() != null }
        dialogButton(BUTTON_NEGATIVE)
        // After cancelling, the melody is still listed.
        pass(1000)
        assertTrue(a.texts().contains("Brand New Shoes"))
        a.openMenu().tapChild(R.id.delete)
        await { dialogText() != null }
        dialogButton(BUTTON_POSITIVE)
        await { !a.texts().contains("Brand New Shoes") }
        a.onBackPressedDispatcher.onBackPressed()
        await { a.destination() == "navigation_profile" }
        a.tap(R.id.my_melodies)
        // The list is reopened and waited on until its progress bar is hidden, so the deletion is
        // checked against a fresh load.
        await { a.destination() == "myMelodiesFragment" && !a.shown().requireView().findViewById<View>(R.id.progress_bar).isShown }
        assertFalse(a.texts().contains("Brand New Shoes"))
    }
}
