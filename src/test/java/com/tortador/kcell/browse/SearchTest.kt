/*
 * Drives the search screen end to end: each test opens the app, goes to search, types a query and
 * waits for the results' header, then checks the lists, a preview and the way on to purchase. The
 * ClockedAudioTrack shadow makes previews advance with Robolectric's clock, so playAndStop can
 * wait for the progress ring to move. Each test opens its own activity, and the texts and counts
 * it asserts are what the backend serves for these queries.
 */
package com.tortador.kcell.browse

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.tortador.kcell.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class])
class SearchTest : AppTest() {
    /**
     * search() reads search_src_text right away, so the wait covers that field being in the
     * hierarchy and not only the change of destination.
     */
    private fun openSearch(): AppCompatActivity {
        val activity = openApp()
        activity.menu(R.id.menu_main_search)
        waitUntil { activity.destination() == "searchFragment" && activity.findViewById<View>(R.id.search_src_text) != null }
        return activity
    }

    /** Types [text] into the toolbar's search field and waits (past the code's pause) for [header] in the results. */
    private fun AppCompatActivity.search(text: String, header: String): List<String> {
        // Setting the text starts the query, and the header check is what waits out the pause
        // before results arrive.
        findViewById<EditText>(R.id.search_src_text).setText(text)
        waitUntil { header in visibleTexts(findViewById(R.id.search_results)) }
        // The list is read again after the wait so the returned texts are the settled results, not
        // the ones the check happened to see.
        return visibleTexts(findViewById(R.id.search_results))
    }

    @Test
    fun searchShowsThreeMelodiesTheCountArtistsAndAllMelodies() {
        val activity = openSearch()
        // The header counts 13 melodies, but the inline list holds only 3 of them (asserted
        // below), and All melodies opens the full 13.
        val texts = activity.search("paper", "Found 13 melodies")
        assertTrue(texts.toString(), texts.containsAll(listOf("All melodies", "The Paper Lanterns (12)")))
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.content_melodies_layout).adapter!!.itemCount)
        activity.tap(R.id.all_melodies)
        waitUntil { activity.destination() == "allMelodySearchFragment" }
        val list = activity.findViewById<RecyclerView>(R.id.content_recycler_view)
        // The list fills asynchronously, so the count is awaited. Row 12 is the last of the 13,
        // and row() lays the list out in a 1080×4000 box if its holder doesn't exist yet.
        waitUntil { list.adapter!!.itemCount == 13 }
        assertEquals("Found 13 melodies", activity.supportActionBar!!.title)
        activity.playAndStop(R.id.content_recycler_view, 0)
        activity.row(R.id.content_recycler_view, 12).performClick()
        waitUntil { activity.destination() == "purchaseMelodyFragment" }
    }

    @Test
    fun artistOpensTheirPagedMelodiesWithPreviewAndPurchase() {
        val activity = openSearch()
        // A match on an artist fills content_artist_layout, and its first row opens that artist's
        // melodies under the artist's name.
        activity.search("nora", "Found 12 melodies")
        activity.row(R.id.content_artist_layout, 0).performClick()
        waitUntil { activity.destination() == "allMelodyArtistSearchFragment" }
        assertEquals("Nora Vale", activity.supportActionBar!!.title)
        val list = activity.findViewById<RecyclerView>(R.id.content_recycler_view)
        waitUntil { list.adapter!!.itemCount == 12 }
        // One row is previewed and a different row is opened, so stopping a preview must not block
        // opening another melody.
        activity.playAndStop(R.id.content_recycler_view, 1)
        activity.row(R.id.content_recycler_view, 0).performClick()
        waitUntil { activity.destination() == "purchaseMelodyFragment" }
    }

    @Test
    fun previewPlaysAndStopsAndTheStarAsksForSignInThenMarks() {
        val activity = openSearch()
        activity.search("lemon", "Found 1 melody")
        activity.playAndStop(R.id.content_melodies_layout, 0)
        // The star needs a signed-in user: tapping it while signed out goes to authFragment.
        activity.row(R.id.content_melodies_layout, 0).findViewById<View>(R.id.ic_start).performClick()
        waitUntil { activity.destination() == "authFragment" }
        signIn(activity, "77759000001")
        waitUntil { activity.destination() == "searchFragment" }
        // After sign-in returns to search, the star is awaited as checked without a second tap, so
        // the mark from before sign-in is applied.
        waitUntil { activity.row(R.id.content_melodies_layout, 0).findViewById<CompoundButton>(R.id.ic_start).isChecked }
        activity.row(R.id.content_melodies_layout, 0).performClick()
        waitUntil { activity.destination() == "purchaseMelodyFragment" }
    }

    @Test
    fun noMatchShowsNothingFoundAndTextPastFiftyCharactersIsCut() {
        val activity = openSearch()
        // With no match the header reads 0 and both sections say Nothing found, and these three
        // are the only visible texts.
        assertEquals(listOf("Found 0 melodies", "Nothing found", "Nothing found"), activity.search("zzqq", "Found 0 melodies"))
        // Only the first 50 of these 62 characters stay: "paper" and spaces, so "paper" is what is searched
        activity.search("paper".padEnd(58) + "zzqq", "Found 13 melodies")
        // padEnd(58) adds 53 spaces after the 5 letters of "paper", so the 50 characters kept are
        // "paper" and 45 spaces, exactly what padEnd(50) builds.
        assertEquals("paper".padEnd(50), activity.findViewById<EditText>(R.id.search_src_text).text.toString())
    }
}
