/*
 * Turns a view into a click target that ignores taps that come too quickly after one another.
 */
package com.tortador.kcell.util.extension

import android.view.View
import java.lang.ref.WeakReference

fun View.setDelayedClick(delay: Long = 400L, callback: (View) -> Unit) {
    val weakReference = WeakReference(this)
    // Each click disables the view, runs the callback, and re-enables the view after delay
    // milliseconds, so taps in that gap do nothing.
    setOnClickListener {
        isEnabled = false
        callback(this)
        postDelayed({
            weakReference.get()
            isEnabled = true
        }, delay)
    }
}
