/*
 * Checks the main activity as a whole: the tutorial on first start, the bottom tabs, the search
 * item, the rating dialog counted across starts, and the no-internet view. launchApp starts the
 * app again each time, and what an earlier start leaves behind, such as a finished tutorial or the
 * launch count, carries into the next one. The tutorial and rating tests rely on that carry-over.
 * skipTutorial and homeLoaded give most tests the same starting point: home with its six novelties
 * listed.
 */
package com.tortador.kcell

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tortador.kcell.presentation.presenter.main.MainPresenter.Companion.LAUNCH_COUNT_FOR_RATING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {
    /**
     * Home counts as loaded when the novelty list holds six items; a missing list or adapter,
     * before home is shown, gives false.
     */
    private fun AppCompatActivity.homeLoaded() = findViewById<RecyclerView>(R.id.melody_novelty_recycler_view)?.adapter?.itemCount == 6
    private fun AppCompatActivity.shown(id: Int) = findViewById<View>(id).isShown

    private fun skipTutorial(): AppCompatActivity = launchApp().apply {
        waitUntil { destination() == "tutorialFragment" }
        tap(R.id.btn_skip)
        waitUntil { homeLoaded() }
    }

    @Test
    fun tutorialNextWalksThreeSlidesToHomeAndTheNextStartShowsNone() {
        val a = launchApp()
        waitUntil { a.destination() == "tutorialFragment" }
        // The tutorial hides both the toolbar and the bottom navigation bar.
        assertFalse(a.shown(R.id.toolbar_layout) || a.shown(R.id.nav_view))
        val pager = a.findViewById<ViewPager>(R.id.view_pager)
        a.tap(R.id.btn_next)
        a.tap(R.id.btn_next)
        // Two taps of Next move the pager from slide 0 to slide 2, the last one; the third tap
        // leaves the tutorial.
        assertEquals(2, pager.currentItem)
        a.tap(R.id.btn_next)
        waitUntil { a.destination() == "navigation_home" && a.homeLoaded() }
        assertTrue(a.shown(R.id.toolbar_layout) && a.shown(R.id.nav_view))
        // A second start after the tutorial was finished must go straight to home.
        val again = launchApp()
        waitUntil { again.homeLoaded() }
        assertEquals("navigation_home", again.destination())
    }

    @Test
    fun bottomTabsShowTheirScreens() {
        val a = skipTutorial()
        a.tap(R.id.navigation_simfonia)
        waitUntil { a.destination() == "navigation_simfonia" }
        a.tap(R.id.navigation_home)
        waitUntil { a.destination() == "navigation_home" && a.homeLoaded() }
        assertEquals(R.id.navigation_home, a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun searchItemOpensSearchFromHome() {
        val a = skipTutorial()
        // The toolbar item is passed straight to onOptionsItemSelected, as a tap on it would be.
        a.onOptionsItemSelected(a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_main_search))
        waitUntil { a.destination() == "searchFragment" }
    }

    /** Starts the app once more; the rating dialog this start shows, if any. */
    private fun launchAndAskedToRate(): AlertDialog? {
        // ShadowAlertDialog keeps the latest dialog across starts, so only a dialog that differs
        // from the one before and is still showing counts as asked by this start.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        val a = launchApp()
        waitUntil { a.homeLoaded() }
        return ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== before && it.isShowing }
    }

    @Test
    fun ratingDialogAtItsCountLaterCountsAgainRateOpensTheStoreAndEndsIt() {
        val first = skipTutorial()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // With the start from skipTutorial counted, if LAUNCH_COUNT_FOR_RATING were 5, round 0
        // expects no dialog on starts 2 to 4 and one on start 5, then taps the negative button.
        // Round 1 expects none on starts 6 to 9 and one on start 10, then taps the positive
        // button.
        repeat(2) { round ->
            repeat(LAUNCH_COUNT_FOR_RATING - 2 + round) { assertNull(launchAndAskedToRate()) }
            val dialog = launchAndAskedToRate()!!
            dialog.getButton(if (round == 0) AlertDialog.BUTTON_NEGATIVE else AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { !dialog.isShowing }
        }
        // The positive answer must have started a view intent for this app's store page.
        val intent = shadowOf(first.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.tortador.kcell", intent.dataString)
        // Once the user has rated, no later start asks again.
        assertNull(launchAndAskedToRate())
    }

    @Test
    fun noInternetViewThenRetryLoadsHomeOnceTheBackendIsBack() {
        // The port is kept so the backend can come back at the address the app already uses.
        val port = URI(Backend.stub.baseUrl).port
        Backend.stub.stop()
        val a = try {
            launchApp().apply {
                waitUntil { destination() == "tutorialFragment" }
                tap(R.id.btn_skip)
                waitUntil { shown(R.id.layout_no_internet) }
            }
        } finally {
            // Restarting in finally keeps a failed wait from leaving the backend stopped.
            Backend.stub.start(port)
        }
        // Now that the backend answers, Retry must load home and hide the no-internet view.
        a.tap(R.id.retry_button)
        waitUntil { a.homeLoaded() }
        assertFalse(a.shown(R.id.layout_no_internet))
    }
}
