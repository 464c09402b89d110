/*
 * Lists melodies with a cover, title, artist, favourite toggle and a circular playback progress
 * bar, building on AbsMelodyAdapter's single playing-row state. A full bind sets the play or stop
 * icon and cover overlay from needSetPlayingState and resets progress to zero; a bind carrying a
 * MediaResourceProgress payload, sent by setPlayerProgress, only moves the progress bar. Listeners
 * report taps on the row, the cover and the star, and removeItem drops a melody with an
 * item-removal animation.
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

class MelodyAdapter : AbsMelodyAdapter<MelodyAdapter.ViewHolder>() {

    private var onItemClick: ((Int) -> Unit)? = null
    private var onPlayerClick: ((Int) -> Unit)? = null
    private var onFavoriteButtonClick: ((Melody) -> Unit)? = null
    private var data: MutableList<Melody> = ArrayList()

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnPlayerClick(listener: (Int) -> Unit) {
        onPlayerClick = listener
    }

    fun setOnFavoriteButtonClick(listener: (Melody) -> Unit) {
        onFavoriteButtonClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_melody, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only the first payload is used and it is cast to MediaResourceProgress, so every payload
     * sent to this adapter must be that type; with no payloads the base call routes to the
     * two-argument onBindViewHolder below.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.updateMelodyProgress(payloads.first() as MediaResourceProgress)
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    fun setData(data: MutableList<Melody>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * indexOf and remove both rely on Melody equality, so the first equal item is the one removed;
     * a melody not in the list is ignored.
     */
    fun removeItem(melody: Melody) {
        val position = data.indexOf(melody)
        if (position == -1) {
            return
        }
        // The index is found before removal because notifyItemRemoved needs the position the item
        // had.
        data.remove(melody)
        notifyItemRemoved(position)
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
            // Checked by adapter position, so a row shows the stop icon and overlay only while it
            // is the row last marked playing.
            if (needSetPlayingState(absoluteAdapterPosition)) {
                playButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_stop
                    )
                )
                shadowOverlay.visibility = View.VISIBLE
            } else {
                playButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_play
                    )
                )
                shadowOverlay.visibility = View.GONE
            }
            // Reset so a recycled row does not keep another melody's progress; the next payload
            // update sets the real value.
            playerProgressView.progress = 0f
            Glide.with(context)
                .load(melody.imgPath)
                .into(melodyImage)
            title.text = melody.title
            subtitle.text = melody.titleArtist
            starButton.isChecked = melody.favorite

            // Passes the melody itself rather than a position, so the listener gets the item bound
            // to this holder.
            starButton.setDelayedClick {
                onFavoriteButtonClick?.invoke(melody)
            }

            melodyImage.setDelayedClick {
                onPlayerClick?.invoke(absoluteAdapterPosition)
            }

            view.setDelayedClick {
                onItemClick?.invoke(absoluteAdapterPosition)
            }
        }

        fun updateMelodyProgress(mediaProgress: MediaResourceProgress) {
            // Progress is shown as currentPosition over duration; for duration 30000 and position
            // 12000 the ring is 40% full.
            playerProgressView.progressMax = mediaProgress.duration
            playerProgressView.progress = mediaProgress.currentPosition
        }
    }
}
