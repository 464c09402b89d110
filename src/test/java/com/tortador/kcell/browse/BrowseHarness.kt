package com.tortador.kcell.browse

import android.animation.ValueAnimator
import android.media.AudioTrack
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.tortador.kcell.*
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/** Row [i] of the RecyclerView [id], laid out first when the list has none. */
fun AppCompatActivity.row(id: Int, i: Int): View {
    // Waits for the adapter first: with fewer than i+1 items there could never be a holder for row
    // i.
    val r = findViewById<RecyclerView>(id)
    waitUntil { (r.adapter?.itemCount ?: 0) > i }
    if (r.findViewHolderForAdapterPosition(i) == null) {
        // No layout pass runs on its own here, so a row has no view holder until the list is
        // measured and laid out in a fixed 1080 x 4000 px box. A row that doesn't fit in it still
        // has none, and the !! below throws.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 4000)
    }
    return r.findViewHolderForAdapterPosition(i)!!.itemView
}

/** Taps [target] in row [i] of the list [id] (0: the row itself). */
fun AppCompatActivity.tapRow(id: Int, i: Int, target: Int = R.id.image) = row(id, i).let { if (target == 0) it else it.findViewById(target) }.performClick()

/**
 * A row counts as playing exactly while its cover overlay is visible.
 */
fun AppCompatActivity.playing(id: Int, i: Int) = row(id, i).findViewById<View>(R.id.img_pl_music_cover).isVisible

/**
 * Lets Robolectric's clock run at about a quarter of real time (with [ClockedAudioTrack] the preview plays by it)
 * until [done]; the progress ring ticks each real second.
 */
fun playUntil(done: () -> Boolean) = waitUntil { ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS); done() }

fun AppCompatActivity.awaitProgress(id: Int, i: Int) =
    playUntil { playing(id, i) && row(id, i).findViewById<CircularProgressBar>(R.id.player_progress_view).progress > 0f }

/** Plays row [i]'s preview until its progress moves, then stops it, as the row shows. */
fun AppCompatActivity.playAndStop(id: Int, i: Int, target: Int = R.id.image) {
    tapRow(id, i, target)
    awaitProgress(id, i)
    tapRow(id, i, target)
    waitUntil { !playing(id, i) }
}

/** Launches the app with animations off (Robolectric moves its clock on with every frame) and skips the tutorial. */
fun openApp(): AppCompatActivity {
    ValueAnimator.setDurationScale(0f)
    val activity = launchApp()
    waitUntil { activity.destination() == "tutorialFragment" }
    activity.tap(R.id.btn_skip)
    waitUntil { activity.destination() == "navigation_home" }
    return activity
}


/**
 * An AudioTrack that plays by Robolectric's clock: from play() on its head moves at the sample rate, and it takes
 * data only 100 ms ahead of the head. (The stock shadow takes every write at once, so ExoPlayer reaches the end of
 * stream at once and plays the rest by real time.)
 */
@Implements(AudioTrack::class)
class ClockedAudioTrack : ShadowAudioTrack() {
    @RealObject lateinit var track: AudioTrack
    private var startMs = -1L
    private var frames = 0L

    /**
     * Frames due since the first play(), and 0 before it. Example: 250 ms at 44100 Hz gives 250 *
     * 44100 / 1000 = 11025. The multiplication comes before the division so whole milliseconds
     * aren't rounded away.
     */
    private fun played() = if (startMs < 0) 0L else (SystemClock.uptimeMillis() - startMs) * track.sampleRate / 1000

    @Implementation
    override fun play() { super.play(); if (startMs < 0) startMs = SystemClock.uptimeMillis() }

    @Implementation
    override fun getPlaybackHeadPosition() = minOf(frames, played()).toInt()

    @Implementation
    override fun native_write_native_bytes(buffer: ByteBuffer, position: Int, size: Int, format: Int, blocking: Boolean): Int {
        // Bytes per frame, assuming 2-byte samples.
        val frameBytes = track.channelCount * 2
        // Bytes that may be written so the data is at most sampleRate/10 frames (100 ms) ahead of
        // the head, clamped to 0..size. Example: 48000 Hz stereo, 24000 frames played, 26000
        // written gives (24000 + 4800 - 26000) * 4 = 11200 bytes.
        val room = ((played() + track.sampleRate / 10 - frames) * frameBytes).coerceIn(0, size.toLong()).toInt()
        // Trimmed to whole frames, and only what the write accepted is counted, so the frames
        // count stays exact.
        return super.native_write_native_bytes(buffer, position, room - room % frameBytes, format, blocking).also { frames += it / frameBytes }
    }
}
