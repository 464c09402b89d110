/*
 * Keeps a single playing row for subclasses to query through needSetPlayingState, and forwards
 * playback progress as a change payload so a subclass can update just the progress view.
 */
package com.tortador.kcell.ui.adapters

import androidx.recyclerview.widget.RecyclerView

import com.tortador.kcell.player.MediaResourceProgress

abstract class AbsMelodyAdapter<H : RecyclerView.ViewHolder> : RecyclerView.Adapter<H>() {

    private var isPlaying = false
    private var playingPosition = -1

    /**
     * Only the given position is redrawn, so a row that was playing before keeps its old look
     * until it is rebound.
     */
    fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        this.isPlaying = isPlaying
        this.playingPosition = position
        notifyItemChanged(position)
    }

    fun clearAllItemIsPlaying() {
        this.isPlaying = false
        this.playingPosition = -1
        notifyDataSetChanged()
    }

    fun setPlayerProgress(position: Int, progress: MediaResourceProgress) {
        notifyItemChanged(position, progress)
    }

    protected fun needSetPlayingState(position: Int): Boolean {
        return isPlaying && (playingPosition == position)
    }
}
