package com.tortador.kcell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (README): the backend stand-in runs, the API address points at it, Robolectric as the Android host
 * creates App from the manifest and launches the launcher activity, and what the screen shows is printed.
 * Not part of the test command: `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : AppTest() {
    @Test
    fun start() {
        val activity = launchApp()
        // Waits until navigation has reached a first destination before reading it.
        waitUntil { activity.destination() != null }
        println("Backend stand-in: ${Backend.stub.baseUrl}")
        println("Screen ${activity.destination()}: ${visibleTexts(activity.window.decorView)}")
        // A first run can open the tutorial, and it must be skipped to reach home.
        if (activity.destination() == "tutorialFragment") {
            activity.findViewById<View>(R.id.btn_skip).performClick()
            println("(Skip)")
        }
        // Home counts as loaded once the popular list has a row. A missing view or adapter counts
        // as zero rows.
        waitUntil { (activity.findViewById<RecyclerView>(R.id.melody_popular_recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        println("Screen ${activity.destination()}: ${visibleTexts(activity.window.decorView)}")
    }
}
