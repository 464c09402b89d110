/*
 * Shows a list of artists, each row labelled with its title and melody count, and reports taps as
 * the row's adapter position; callers replace the whole list with setData, which redraws every
 * row.
 */
package com.tortador.kcell.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tortador.kcell.R
import com.tortador.kcell.domain.global.models.Artist
import com.tortador.kcell.util.extension.setDelayedClick

class ArtistSearchAdapter : RecyclerView.Adapter<ArtistSearchAdapter.ViewHolder>() {

    private var onItemClick: ((Int) -> Unit)? = null
    private var data: List<Artist> = emptyList()

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_search_artist, parent, false)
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
     * Stores the given list itself, not a copy, and notifies a full change since no diff is
     * computed.
     */
    fun setData(data: List<Artist>) {
        this.data = data
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val view: View,
    ) : RecyclerView.ViewHolder(view) {

        private val titleField: TextView = view.findViewById(R.id.artist_title_field)

        fun bind(artist: Artist) {
            // For an artist titled Foo with 12 melodies the label reads "Foo (12)".
            val text = "${artist.title} (${artist.melodiesCount})"
            titleField.text = text

            view.setDelayedClick {
                // The position is read when the tap happens, not at bind time, so it follows the
                // row if it has moved.
                onItemClick?.invoke(absoluteAdapterPosition)
            }
        }
    }
}
