/*
 * Binds PurchasedMelody items into item_purchased_melody rows with a cover, titles, an info line
 * and a progress ring, and passes menu and row taps to listeners set by the screen. Full binds
 * read the playing state of MyMelodiesPagingAdapter, and progress payloads update only the ring.
 * Each bind first fills the info line by melody type, then applies the active or inactive look;
 * for unavailable items the inactive look rewrites that line and removes the row click.
 * updateItemInfo changes an item in place and triggers a full rebind.
 */
package com.tortador.kcell.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortador.kcell.R
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.util.extension.setDelayedClick
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class MyMelodyAdapter : MyMelodiesPagingAdapter<MyMelodyAdapter.ViewHolder>() {

    /**
     * Row taps report only the position; menu taps report the position and the bound item.
     */
    private var onItemClick: ((position: Int) -> Unit)? = null
    private var onMenuClick: ((position: Int, item: PurchasedMelody) -> Unit)? = null

    fun setOnItemClick(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnMenuClick(listener: (position: Int, item: PurchasedMelody) -> Unit) {
        onMenuClick = listener
    }

    inner class ViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        private val context = view.context
        private val melodyImage = view.findViewById<ImageView>(R.id.image)
        private val playButton = view.findViewById<ImageView>(R.id.btn_play)
        private val shadowOverlay = view.findViewById<View>(R.id.img_pl_music_cover)
        private val inactivePlaceholder = view.findViewById<View>(R.id.inactive_placeholder)
        private val title = view.findViewById<TextView>(R.id.title)
        private val subtitle = view.findViewById<TextView>(R.id.subtitle)
        private val infoField = view.findViewById<TextView>(R.id.info_field)
        private val menuIcon = view.findViewById<View>(R.id.melody_menu)
        private val playerProgressView = view.findViewById<CircularProgressBar>(R.id.player_progress_view)

        fun bind(purchasedMelody: PurchasedMelody) {
            // The stop icon and overlay show only for the row that the base adapter stores as
            // playing.
            if (needSetPlayingState(absoluteAdapterPosition)) {
                playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_stop))
                shadowOverlay.isVisible = true
            } else {
                playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play))
                shadowOverlay.isVisible = false
            }

            // Reset so that a recycled holder does not keep another row's progress until a payload
            // arrives.
            playerProgressView.progress = 0f

            Glide.with(context)
                .load(purchasedMelody.content.imgPath)
                .into(melodyImage)
            title.text = purchasedMelody.content.title
            subtitle.text = purchasedMelody.content.titleArtist

            // The info line depends on type: MUZMIX rows show the objectName in the symphony text,
            // rbtDefault rows show the default-melody text, and other rows hide the line. For
            // unavailable items, setMelodyInactive replaces this text afterwards.
            if (purchasedMelody.melodyType == "MUZMIX") {
                infoField.visibility = View.VISIBLE
                infoField.text =
                    context.getString(R.string.my_melody_symphony_item, purchasedMelody.objectName)
            } else if (purchasedMelody.rbtDefault || purchasedMelody.rbtDefault) {
                infoField.visibility = View.VISIBLE
                infoField.text = context.getString(R.string.my_melodies_default_melody_info_text)
            } else {
                infoField.visibility = View.GONE
            }
            // Runs after the info line so that the inactive branch can overwrite it; both branches
            // also set the row click, so every bind resets it.
            if (purchasedMelody.available) {
                setMelodyActive()
            } else {
                setMelodyInactive(purchasedMelody)
            }

            menuIcon.setDelayedClick {
                onMenuClick?.invoke(absoluteAdapterPosition, purchasedMelody)
            }
        }

        fun updateMelodyProgress(mediaProgress: MediaResourceProgress) {
            // The fill is currentPosition over duration: duration 40 and currentPosition 10 fill a
            // quarter of the ring.
            playerProgressView.progressMax = mediaProgress.duration
            playerProgressView.progress = mediaProgress.currentPosition
        }

        private fun setMelodyInactive(purchasedMelody: PurchasedMelody) {
            inactivePlaceholder.isVisible = true
            playButton.isVisible = false
            // A recycled holder may still carry the row click of an available melody.
            view.setOnClickListener(null)
            title.setTextColor(ContextCompat.getColor(context, R.color.gray))
            subtitle.setTextColor(ContextCompat.getColor(context, R.color.gray))

            val afterLineString = " " + context.getString(R.string.my_melody_afterline)
            val friendlyList = context.getString(R.string.my_melody_packet_afterline)
            // The info line is always shown here: MUZMIX rows get the symphony text plus the
            // afterline suffix, and other rows get the not-paid text.
            if (purchasedMelody.melodyType == "MUZMIX") {
                infoField.visibility = View.VISIBLE
                val infoText =
                    context.getString(R.string.my_melody_symphony_item, purchasedMelody.objectName) + afterLineString
                infoField.text = infoText
            } else {
                infoField.visibility = View.VISIBLE
                val infoText = context.getString(R.string.my_melody_melody_not_paid)
                infoField.text = infoText
            }
        }

        private fun setMelodyActive() {
            inactivePlaceholder.isVisible = false
            playButton.isVisible = true
            title.setTextColor(ContextCompat.getColor(context, R.color.black))
            subtitle.setTextColor(ContextCompat.getColor(context, R.color.gray))
            // Row taps work only for available melodies, since the inactive branch clears this
            // listener.
            view.setDelayedClick { onItemClick?.invoke(absoluteAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_purchased_melody, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // The first payload must be a MediaResourceProgress, as sent by setPlayerProgress, or
            // the cast throws; no payload means a full bind through the two-argument overload.
            holder.updateMelodyProgress(payloads.first() as MediaResourceProgress)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    fun updateItemInfo(
        position: Int,
        setForYourself: Boolean,
        isDeletedFromPlaylist: Boolean
    ) {
        // An item that is not loaded yet gives null, and then nothing happens. Otherwise the flag
        // changes in place: updateItemInfo(2, false, true) sets rbtActive of item 2 to false, and
        // then the row is fully rebound.
        getItem(position)?.also {
            if (setForYourself) {
                it.rftActive = !isDeletedFromPlaylist
            } else {
                it.rbtActive = !isDeletedFromPlaylist
            }
            notifyItemChanged(position)
        }
    }

    fun deleteItem(position: Int) {
        // Only notifies RecyclerView of the removal; the items held by the adapter stay as they
        // are.
        notifyItemRemoved(position)
    }
}
