/*
 * Keeps shared playing state for paging adapters of PurchasedMelody rows and turns player events
 * into row updates. setItemIsPlaying stores a single playing slot and rebinds that row, and
 * subclasses read the slot through needSetPlayingState. setPlayerProgress sends the progress as a
 * change payload so that subclasses can update just the ring.
 */
package com.tortador.kcell.ui.adapters

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.player.MediaResourceProgress

abstract class MyMelodiesPagingAdapter<H: RecyclerView.ViewHolder>() :
    PagingDataAdapter<PurchasedMelody, H>(diffUtil) {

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

    /**
     * Only one row counts as playing: after setItemIsPlaying(3, true) this is true for row 3
     * alone, and after setItemIsPlaying(3, false) it is true for none.
     */
    protected fun needSetPlayingState(position: Int): Boolean {
        return isPlaying && playingPosition == position
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<PurchasedMelody>() {
            override fun areItemsTheSame(
                oldItem: PurchasedMelody,
                newItem: PurchasedMelody
            ): Boolean {
                return oldItem.content.idMmp == newItem.content.idMmp
            }

            override fun areContentsTheSame(
                oldItem: PurchasedMelody,
                newItem: PurchasedMelody
            ): Boolean {
                return newItem == oldItem
            }
        }
    }
}
