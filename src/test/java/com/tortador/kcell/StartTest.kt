package com.tortador.kcell

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun firstStartShowsTutorialThenSkipLeavesForHomeWithItsData() {
        val activity = launchApp()
        waitUntil { activity.destination() == "tutorialFragment" }
        activity.findViewById<android.view.View>(R.id.btn_skip).performClick()
        waitUntil { activity.destination() == "navigation_home" }
        val novelties = activity.findViewById<RecyclerView>(R.id.melody_novelty_recycler_view)
        waitUntil { novelties.adapter?.itemCount == 6 }
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.melody_popular_recycler_view).adapter!!.itemCount)
        assertTrue(activity.findViewById<RecyclerView>(R.id.genres_recycler_view).adapter!!.itemCount > 0)
    }
}
