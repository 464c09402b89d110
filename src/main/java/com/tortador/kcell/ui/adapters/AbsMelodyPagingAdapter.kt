/*
 * Paged variant of the same playing-row tracking, fed Melody pages through a diff callback that
 * matches rows by idMmp and compares contents with equals; it has no method to clear the playing
 * row.
 */
package com.tortador.kcell.ui.adapters

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.player.MediaResourceProgress

abstract class AbsMelodyPagingAdapter<H : RecyclerView.ViewHolder> : PagingDataAdapter<Melody, H>(diffUtil) {

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Melody>() {
            // Identity by idMmp lets a row whose other fields changed be updated in place rather
            // than removed and reinserted.
            override fun areItemsTheSame(oldItem: Melody, newItem: Melody): Boolean =
                oldItem.idMmp == newItem.idMmp

            override fun areContentsTheSame(oldItem: Melody, newItem: Melody): Boolean =
                newItem == oldItem
        }
    }

    private var isPlaying = false
    private var playingPosition = -1

    fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        this.isPlaying = isPlaying
        this.playingPosition = position
        notifyItemChanged(position)
    }

    fun setPlayerProgress(position: Int, progress: MediaResourceProgress) {
        notifyItemChanged(position, progress)
    }

    protected fun needSetPlayingState(position: Int): Boolean {
        return isPlaying && (playingPosition == position)
    }
}
