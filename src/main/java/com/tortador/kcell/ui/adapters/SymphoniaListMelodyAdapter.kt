/*
 * Binds a list of melodies to rows, with image, title, artist and a play or stop state taken from
 * AbsMelodyAdapter's needSetPlayingState. Progress updates arrive as payloads and touch only the
 * progress circle, while a payload-free bind redraws the whole row. Row clicks report the adapter
 * position to one listener.
 */
package com.tortador.kcell.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortador.kcell.R
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.util.extension.setDelayedClick
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * Melodies of a symphony of the day: a row click toggles the preview; there is no favourite star.
 */
class SymphoniaListMelodyAdapter : AbsMelodyAdapter<SymphoniaListMelodyAdapter.ViewHolder>() {

    private var onItemClick: ((Int) -> Unit)? = null
    /**
     * Empty until setData, which replaces the whole list and redraws every row.
     */
    private var data: List<Melody> = emptyList()

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_melody, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list means a progress-only update: only the first payload is used,
        // cast to MediaResourceProgress. An empty list falls back to the base class, which leads
        // to the full bind below.
        if (payloads.isNotEmpty()) {
            holder.updateMelodyProgress(payloads.first() as MediaResourceProgress)
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    fun setData(data: List<Melody>) {
        this.data = data
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val melodyImage: ImageView = view.findViewById(R.id.image)
        private val title: TextView = view.findViewById(R.id.title)
        private val subtitle: TextView = view.findViewById(R.id.subtitle)
        private val starButton: ToggleButton = view.findViewById(R.id.ic_start)
        private val playerProgressView: CircularProgressBar = view.findViewById(R.id.player_progress_view)

        private val playButton: ImageView = view.findViewById(R.id.btn_play)
        private val shadowOverlay: View = view.findViewById(R.id.img_pl_music_cover)
        private val context = this.view.context

        fun bind(melody: Melody) {
            // The base class decides by position: the playing row gets the stop icon and a visible
            // overlay, every other row the play icon and no overlay.
            if (needSetPlayingState(absoluteAdapterPosition)) {
                playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_stop))
                shadowOverlay.visibility = View.VISIBLE
            } else {
                playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play))
                shadowOverlay.visibility = View.GONE
            }
            // A full bind resets progress to zero, so a recycled row never keeps another melody's
            // progress until payloads fill it in.
            playerProgressView.progress = 0f
            Glide.with(context)
                .load(melody.imgPath)
                .into(melodyImage)
            title.text = melody.title
            subtitle.text = melody.titleArtist
            // The star is hidden in every row.
            starButton.visibility = View.GONE

            view.setDelayedClick {
                onItemClick?.invoke(absoluteAdapterPosition)
            }
        }

        fun updateMelodyProgress(mediaProgress: MediaResourceProgress) {
            // The maximum is set before the value, e.g. duration 30 and position 15 draw half the
            // circle.
            playerProgressView.progressMax = mediaProgress.duration
            playerProgressView.progress = mediaProgress.currentPosition
        }
    }
}
