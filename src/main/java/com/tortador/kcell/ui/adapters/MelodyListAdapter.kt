/*
 * Binds Melody items into item_melody rows with a cover, titles, a favorite toggle and a circular
 * progress ring, and passes row, cover and favorite taps to listeners that the screen registers.
 * Full binds go through bind, which also chooses the play or stop look from the base adapter's
 * needSetPlayingState. Binds that carry a payload skip bind and only move the progress ring, so
 * playback ticks do not redraw the whole row.
 */
package com.tortador.kcell.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortador.kcell.R
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.util.extension.setDelayedClick
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class MelodyListAdapter :
    AbsMelodyPagingAdapter<MelodyListAdapter.ViewHolder>() {

    /**
     * Each listener is optional; taps call it with ?.invoke, so a tap before its setter runs does
     * nothing.
     */
    private var onPlayerClick: ((position: Int, melody: Melody) -> Unit)? = null
    private var onItemClick: ((melody: Melody) -> Unit)? = null
    private var onFavoriteButtonClick: ((position: Int) -> Unit)? = null

    fun setOnPlayerClick(listener: (position: Int, melody: Melody) -> Unit) {
        onPlayerClick = listener
    }

    fun setOnItemClick(listener: (melody: Melody) -> Unit) {
        onItemClick = listener
    }

    fun setOnFavoriteButtonClick(listener: (position: Int) -> Unit) {
        onFavoriteButtonClick = listener
    }

    inner class ViewHolder(
        private val view: View
    ) : RecyclerView.ViewHolder(view) {
        private val context = view.context
        private val melodyImage = view.findViewById<ImageView>(R.id.image)
        private val playButton = view.findViewById<ImageView>(R.id.btn_play)
        private val shadowOverlay = view.findViewById<View>(R.id.img_pl_music_cover)
        private val title = view.findViewById<TextView>(R.id.title)
        private val subtitle = view.findViewById<TextView>(R.id.subtitle)
        private val starButton = view.findViewById<ToggleButton>(R.id.ic_start)
        private val playerProgressView = view.findViewById<CircularProgressBar>(R.id.player_progress_view)

        fun bind(melody: Melody) {
            // True gives the stop icon with the shadow overlay, false the play icon without it.
            if (needSetPlayingState(absoluteAdapterPosition)) {
                playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_stop))
                shadowOverlay.isVisible = true
            } else {
                playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play))
                shadowOverlay.isVisible = false
            }

            // A recycled holder may still show another row's ring, so each full bind restarts it
            // at zero.
            playerProgressView.progress = 0f

            Glide.with(context)
                .load(melody.imgPath)
                .into(melodyImage)
            title.text = melody.title
            subtitle.text = melody.titleArtist
            starButton.isChecked = melody.favorite
            // The position is read at tap time, so it stays current if rows above this one move.
            starButton.setDelayedClick {
                onFavoriteButtonClick?.invoke(absoluteAdapterPosition)
            }
            view.setDelayedClick { onItemClick?.invoke(melody) }
            melodyImage.setDelayedClick { onPlayerClick?.invoke(absoluteAdapterPosition, melody) }
        }

        fun updateMelodyProgress(mediaProgress: MediaResourceProgress) {
            // The fill is currentPosition over duration: duration 30 and currentPosition 15 fill
            // half the ring.
            playerProgressView.progressMax = mediaProgress.duration
            playerProgressView.progress = mediaProgress.currentPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_melody, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payload binds only move the ring, and the first payload must be a MediaResourceProgress
        // or the cast throws; with no payloads, the default runs the two-argument overload, which
        // is a full bind.
        if (payloads.isNotEmpty()) {
            holder.updateMelodyProgress(payloads.first() as MediaResourceProgress)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! makes a null item throw rather than bind an empty row.
        holder.bind(getItem(position)!!)
    }

    fun removeItemFromList(position: Int) {
        notifyItemRemoved(position)
    }
}
