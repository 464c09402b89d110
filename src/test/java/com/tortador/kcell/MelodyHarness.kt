package com.tortador.kcell

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.tortador.kcell.ui.adapters.MelodyListAdapter
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.lang.ref.WeakReference
import java.time.Duration

/** Whether the object [ref] names is gone once the garbage collector has run, i.e. nothing holds it any more. */
fun released(ref: WeakReference<*>): Boolean {
    // System.gc is only a request, so up to five rounds; each first lets the clock run so pending
    // frames and callbacks drop their references.
    repeat(5) { pass(); System.gc(); if (ref.get() == null) return true }
    return false
}

/** Lets [ms] of Robolectric's clock pass (frames run, delayed clicks re-enable). */
fun pass(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Waits for [done] while Robolectric's clock moves on, so frames lay out what changed. */
fun await(done: () -> Boolean) = waitUntil { pass(20); done() }

/** Skips the tutorial and waits for home's melodies. */
fun openHome(): AppCompatActivity {
    val a = launchApp()
    waitUntil { a.destination() == "tutorialFragment" }
    a.tap(R.id.btn_skip)
    await { a.destination() == "navigation_home" && a.list(R.id.melody_novelty_recycler_view).adapter?.itemCount == 6 }
    return a
}

/** The fragment the nav host shows. */
fun AppCompatActivity.shown(): Fragment =
    (supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).childFragmentManager.fragments.last()

fun AppCompatActivity.list(id: Int): RecyclerView = shown().requireView().findViewById(id)
fun AppCompatActivity.text(id: Int): String = shown().requireView().findViewById<TextView>(id).text.toString()
fun AppCompatActivity.texts() = visibleTexts(window.decorView)
fun AppCompatActivity.title() = supportActionBar!!.title.toString()

/** Selects a toolbar menu item as a tap on it does. */
fun AppCompatActivity.menu(id: Int) = onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, findViewById<Toolbar>(R.id.toolbar).menu.findItem(id))

/** The melodies of a paged list screen (its list also holds a loading footer). */
fun AppCompatActivity.melodies() = (list(R.id.content_recycler_view).adapter as ConcatAdapter).adapters[0] as MelodyListAdapter

/** Row [i] of the list, scrolled into view. */
fun RecyclerView.row(i: Int): View {
    // An already bound row is returned without scrolling.
    findViewHolderForAdapterPosition(i)?.let { return it.itemView }
    scrollToPosition(i)
    // The scroll only takes effect after a layout pass, hence the 50 ms; a row still unbound then
    // fails with a null-pointer error.
    pass(50)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

fun View.tapChild(id: Int) = findViewById<View>(id).performClick()
fun View.playing() = findViewById<View>(R.id.img_pl_music_cover).visibility == View.VISIBLE
fun View.progress() = findViewById<CircularProgressBar>(R.id.player_progress_view).progress

/** The message (or the text [id]) of the latest dialog, or null when none is showing. */
fun dialogText(id: Int = R.id.confirm_dialog_description_field): String? = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)
    ?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

/**
 * Throws when no dialog has been shown yet.
 */
fun dialogButton(which: Int) = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(which).performClick()

/**
 * Runs Robolectric's clock slowly until [done]: ExoPlayer's loop follows that clock, the progress ticks come each real
 * second, and the position ExoPlayer reports advances with real time once the track has started.
 */
fun playUntil(done: () -> Boolean) {
    // A real-time limit of 20 s, because done depends on the wall clock, not on Robolectric's.
    val end = System.currentTimeMillis() + 20_000
    // The clock creeps 10 ms per 100 ms of real time.
    while (!done()) { check(System.currentTimeMillis() < end) { "timed out" }; pass(10); Thread.sleep(100) }
}
