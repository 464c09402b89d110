/*
 * Drives the home screen through Robolectric and checks what it loads from Backend.stub: the
 * banner, the genre and melody lists, the paged list screens each link opens, and preview
 * playback. Every test starts from openHome, which skips the tutorial and waits for six novelties.
 * Each check then waits with await or playUntil, so the looper and frames run before anything is
 * asserted.
 */
package com.tortador.kcell

import android.widget.ImageView
import androidx.paging.CombinedLoadStates
import com.tortador.kcell.browse.ClockedAudioTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    @Test
    fun homeShowsBannerGenresAndSixNoveltiesAndPopular() {
        val a = openHome()
        // The banner counts as loaded only once an image has been set on it, so this waits for the
        // drawable.
        await { a.shown().requireView().findViewById<ImageView>(R.id.main_banner_image_view).drawable != null }
        assertEquals(9, a.list(R.id.genres_recycler_view).adapter!!.itemCount)
        assertEquals(6, a.list(R.id.melody_popular_recycler_view).adapter!!.itemCount)
        assertTrue(a.texts().containsAll(listOf("Brand New Shoes", "Slow Escalator", "Steppe Sunrise", "Lemon Sky", "Pop")))
    }

    @Test
    fun genreOpensItsListAndScrollingLoadsPageTwoUntilTheEnd() {
        val a = openHome()
        // row() scrolls one row at a time into view, so the genre is found among the nine rows by
        // its visible text "Pop" rather than by a fixed position.
        val genres = a.list(R.id.genres_recycler_view)
        (0 until 9).map { genres.row(it) }.first { "Pop" in visibleTexts(it) }.performClick()
        await { a.destination() == "melodyListFragment" && a.melodies().itemCount == 30 }
        assertEquals("Pop", a.title())
        // The listener is added only after the first 30 melodies are in, so states holds the
        // latest load states of the appends that follow.
        var states: CombinedLoadStates? = null
        a.melodies().addLoadStateListener { states = it }
        // Bringing row 29, the last of the first 30, into view makes the list fetch the next page,
        // which brings the count to 34.
        a.list(R.id.content_recycler_view).row(29)
        await { a.melodies().itemCount == 34 }
        // Scrolling to the last of the 34 must report the end of pagination and leave the count at
        // 34.
        a.list(R.id.content_recycler_view).row(33)
        await { states?.append?.endOfPaginationReached == true }
        assertEquals(34, a.melodies().itemCount)
    }

    @Test
    fun allNoveltiesAndAllPopularOpenTheirListsAndALeftListIsLetGoOnReturn() {
        val a = openHome()
        a.tap(R.id.show_all_novelties)
        await { a.destination() == "melodyListFragment" && a.melodies().itemCount == 6 }
        assertEquals("Novelties", a.title())
        a.onBackPressedDispatcher.onBackPressed()
        await { a.destination() == "navigation_home" && a.list(R.id.melody_popular_recycler_view).adapter?.itemCount == 6 }
        a.tap(R.id.show_all_popular)
        // The popular list screen holds 8 melodies while home shows 6, so the count tells the two
        // apart.
        await { a.destination() == "melodyListFragment" && a.melodies().itemCount == 8 }
        assertEquals("Popular", a.title())
        // A weak reference keeps the test itself from holding this list while the app goes to the
        // purchase screen and back.
        val list = WeakReference(a.list(R.id.content_recycler_view))
        list.get()!!.row(0).performClick()
        await { a.destination() == "purchaseMelodyFragment" }
        a.onBackPressedDispatcher.onBackPressed()
        await { a.destination() == "melodyListFragment" && a.melodies().itemCount == 8 }
        // After the return the list left behind must no longer be held by anything.
        assertTrue(released(list))
    }

    @Test
    @Config(shadows = [ClockedAudioTrack::class])
    fun previewPlaysWithMovingProgressAndAnotherMelodyOrStopEndsIt() {
        val a = openHome()
        val list = a.list(R.id.melody_novelty_recycler_view)
        // Tapping a row's image starts its preview; with ClockedAudioTrack, playUntil waits until
        // that row's drawn progress rises above zero.
        list.row(0).tapChild(R.id.image)
        playUntil { list.row(0).progress() > 0f }
        assertTrue(list.row(0).playing())
        // Starting row 1 must end row 0's preview.
        list.row(1).tapChild(R.id.image)
        playUntil { list.row(1).progress() > 0f }
        assertTrue(list.row(1).playing())
        assertFalse(list.row(0).playing())
        // A second tap on the playing row stops it; pass() gives the row time to redraw.
        list.row(1).tapChild(R.id.image)
        pass()
        assertFalse(list.row(1).playing())
    }
}
