/*
 * Holds one progress sample as floats: duration, played position and buffered position, each in
 * milliseconds.
 */
package com.tortador.kcell.player

data class MediaResourceProgress(val duration: Float, val currentPosition: Float, val bufferPosition: Float)
