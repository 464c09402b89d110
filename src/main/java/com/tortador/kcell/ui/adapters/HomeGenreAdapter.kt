/*
 * Shows home-screen genre tiles: each GenreSimple gets a bundled drawable picked by matching its
 * id against known GenreIds entries, loaded through Glide at a fixed size, plus its title. Taps
 * report both the row's adapter position and the genre title to the listener set by
 * setOnItemClick. The list is replaced as a whole by setData.
 */
package com.tortador.kcell.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortador.kcell.R
import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.domain.global.models.app_models.GenreSimple
import com.tortador.kcell.util.extension.setDelayedClick

class HomeGenreAdapter : RecyclerView.Adapter<HomeGenreAdapter.ViewHolder>() {

    private var onItemClick: ((Int, String) -> Unit)? = null
    private var data: List<GenreSimple> = emptyList()

    fun setOnItemClick(listener: (Int, String) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_home_genre, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    /**
     * Replaces the whole list and redraws every tile; no diffing is done.
     */
    fun setData(data: List<GenreSimple>) {
        this.data = data
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val view: View,
    ) : RecyclerView.ViewHolder(view) {

        private val imageView: ImageView = view.findViewById(R.id.genre_image_view)
        private val titleField: TextView = view.findViewById(R.id.genre_title)
        private val context = view.context

        fun bind(genre: GenreSimple) {
            // An id that matches none of the listed GenreIds falls through to 0 instead of a
            // drawable resource.
            val image = when (genre.id) {
                GenreIds.KAZAKH.id -> R.drawable.genre_38
                GenreIds.CHANSON.id -> R.drawable.genre_29
                GenreIds.POP.id -> R.drawable.genre_18
                GenreIds.POPULAR.id -> R.drawable.genre_625
                GenreIds.CLUB.id -> R.drawable.genre_27
                GenreIds.ROK.id -> R.drawable.genre_30
                GenreIds.NOVELTY.id -> R.drawable.genre_624
                GenreIds.JOKES.id -> R.drawable.genre_17
                GenreIds.HIP_HOP.id -> R.drawable.genre_28
                else -> 0
            }
            // override asks Glide to size the image to 180 by 180 pixels instead of the view's
            // measured size.
            Glide.with(context)
                .load(image)
                .override(180, 180)
                .into(imageView)
            titleField.text = genre.title

            // The listener is reattached on every bind, so a recycled holder reports the genre it
            // currently shows.
            view.setDelayedClick {
                onItemClick?.invoke(absoluteAdapterPosition, genre.title)
            }
        }
    }
}
