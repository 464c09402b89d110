/*
 * Shows one purchased melody in a bottom sheet with its title, artist, cover, play state, two
 * switches and a delete action, and sets the sheet's look from the melody's flags. onViewCreated
 * fills the views from the arguments, picks one display state, and only then attaches the click
 * and switch handlers, which pass every action to the listener. The listener can answer through
 * updateMelodyProgress, setPlayingMelody and the two checked…Switch methods, all of which need the
 * view to exist. The presenter comes from an injected provider, so injection has to happen in
 * onCreate.
 */
package com.tortador.kcell.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.tortador.kcell.R
import com.tortador.kcell.databinding.MenuMyMelodiesSettingsBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.presenter.menu.MyMelodyMenuPresenter
import com.tortador.kcell.presentation.view.menu.MyMelodyMenuView
import com.tortador.kcell.ui.MvpBindingBottomSheetDialogFragment
import com.tortador.kcell.util.extension.setDelayedClick
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * The values travel in the arguments, so a menu the system recreates (rotation, process restore)
 * shows the same melody; its listener is the fragment that shows it.
 */
class MelodyMenu() : MvpBindingBottomSheetDialogFragment<MenuMyMelodiesSettingsBinding>(),
    MyMelodyMenuView {

    /**
     * bundleOf only accepts types a Bundle can hold, so PurchasedMelody must be storable that way
     * for the getSerializable read below to work.
     */
    constructor(isPlaying: Boolean, position: Int, purchasedMelody: PurchasedMelody) : this() {
        arguments = bundleOf(
            "isPlaying" to isPlaying, "position" to position, "purchasedMelody" to purchasedMelody
        )
    }

    /**
     * These getters read the arguments on every access, so they always return the values the menu
     * was built with; later play-state changes arrive only through setPlayingMelody.
     */
    private val isPlaying get() = requireArguments().getBoolean("isPlaying")
    private val position get() = requireArguments().getInt("position")
    /**
     * Read once on first use; if the key is absent, the non-null cast fails.
     */
    private val purchasedMelody by lazy {
        requireArguments().getSerializable("purchasedMelody") as PurchasedMelody
    }
    /**
     * Resolved on each click, so a menu shown by a fragment that doesn't implement
     * MelodyMenuListener, or shown without a parent fragment, fails only when a control is used.
     */
    private val listener get() = parentFragment as MelodyMenuListener

    /**
     * Each callback gets the menu itself, so the listener can update this sheet after it handles
     * the action.
     */
    interface MelodyMenuListener {
        fun deleteMelodyOnClick(
            melodyMenu: MelodyMenu,
            purchasedMelody: PurchasedMelody,
            position: Int
        )

        fun playRFTOnClick(
            melodyMenu: MelodyMenu,
            purchasedMelody: PurchasedMelody,
            isChecked: Boolean
        )

        fun playRBTOnClick(
            melodyMenu: MelodyMenu,
            purchasedMelody: PurchasedMelody,
            isChecked: Boolean
        )

        fun melodyFieldOnClick(
            melodyMenu: MelodyMenu,
            purchasedMelody: PurchasedMelody,
            position: Int
        )
    }

    /**
     * Set by DI.appComponent.inject(this) in onCreate; reading it earlier throws.
     */
    @Inject
    lateinit var presenterProvider: Provider<MyMelodyMenuPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the provider is already set when the presenter delegate
        // first asks for a presenter.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MenuMyMelodiesSettingsBinding {
        return MenuMyMelodiesSettingsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            title.text = purchasedMelody.content.title
            subtitle.text = purchasedMelody.content.titleArtist

            Glide.with(
                requireContext())
                .load(purchasedMelody.content.imgPath)
                .into(image)

            // The switches are set before their listeners are attached below, so the starting
            // values don't trigger playRFTOnClick or playRBTOnClick.
            if (purchasedMelody.rftActive) rftSwitch.isChecked = true else rftSwitch.isChecked =
                false
            if (purchasedMelody.rbtActive) rbtSwitch.isChecked = true else rbtSwitch.isChecked =
                false

            setPlayingMelody(isPlaying)

            // The first matching branch wins. For example, a melody with rbtDefault true,
            // rftDefault false, trial false, available true and type "SIMPLE" falls through to
            // setMelodyState. A trial melody that is also unavailable gets the trial state. Any
            // other melodyType matches nothing and leaves the layout's defaults.
            when {
                purchasedMelody.rbtDefault && purchasedMelody.rftDefault -> {
                    setDefaultMelodyState()
                }
                purchasedMelody.trial -> {
                    setTrialState()
                }
                !purchasedMelody.available -> {
                    setInactiveState()
                }
                purchasedMelody.melodyType == "SIMPLE" -> {
                    setMelodyState()
                }
                purchasedMelody.melodyType == "MUZMIX" -> {
                    setSymphonyState()
                }
            }

            delete.setDelayedClick {
                listener.deleteMelodyOnClick(this@MelodyMenu, purchasedMelody, position)
            }

            // This also fires when checkedRftSwitch changes the value in code, which sends the new
            // state back to the listener.
            rftSwitch.setOnCheckedChangeListener { _, isChecked ->
                listener.playRFTOnClick(this@MelodyMenu, purchasedMelody, isChecked)
            }

            rbtSwitch.setOnCheckedChangeListener { _, isChecked ->
                listener.playRBTOnClick(this@MelodyMenu, purchasedMelody, isChecked)
            }

            // An unavailable melody ignores taps on this field and nothing reaches the listener.
            melodyField.setDelayedClick {
                if (purchasedMelody.available) {
                    listener.melodyFieldOnClick(this@MelodyMenu, purchasedMelody, position)
                }
            }
        }
    }

    /**
     * A null progress sets both the maximum and the progress to 0. Otherwise duration and
     * currentPosition are copied as given.
     */
    fun updateMelodyProgress(mediaProgress: MediaResourceProgress?) {
        with(binding.layoutCircleProgressbar) {
            if (mediaProgress == null) {
                playerProgressView.progressMax = 0f
                playerProgressView.progress = 0f
            } else {
                playerProgressView.progressMax = mediaProgress.duration
                playerProgressView.progress = mediaProgress.currentPosition
            }
        }

    }

    /**
     * Touches binding and requireActivity, so it may only be called while the view exists and the
     * fragment is attached; it also runs once from onViewCreated with the value from the
     * arguments.
     */
    fun setPlayingMelody(isPlaying: Boolean) {
        // Playing shows the stop icon and the cover. Stopping hides the cover and resets progress
        // to 0 but leaves progressMax unchanged.
        with(binding) {
            if (isPlaying) {
                btnPlay.setImageDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_stop)
                )
                imgPlMusicCover.visibility = View.VISIBLE
            } else {
                btnPlay.setImageDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_play)
                )
                imgPlMusicCover.visibility = View.GONE
                layoutCircleProgressbar.playerProgressView.progress = 0f
            }
        }
    }

    /**
     * Setting a different value fires the switch listener attached in onViewCreated.
     */
    fun checkedRftSwitch(isChecked: Boolean) {
        binding.rftSwitch.isChecked = isChecked
    }

    fun checkedRbtSwitch(isChecked: Boolean) {
        binding.rbtSwitch.isChecked = isChecked
    }

    /**
     * Used only when the melody is the default for both services; it hides the price and delete
     * controls.
     */
    private fun setDefaultMelodyState() {
        binding.apply {
            priceField.visibility = View.GONE
            delete.visibility = View.GONE
            melodyTypeField.text = getString(R.string.my_melodies_default_melody_info_text)
        }
    }

    /**
     * A plain melody needs neither the type line nor the price line.
     */
    private fun setMelodyState() {
        binding.apply {
            melodyTypeField.visibility = View.GONE
            priceField.visibility = View.GONE
        }
    }

    private fun setSymphonyState() {
        binding.apply {
            priceField.visibility = View.GONE
            melodyTypeField.text = getString(R.string.my_melody_symphony_item, purchasedMelody.objectName)
        }
    }

    /**
     * Hides the playback controls. The expiry date is formatted by the presenter, so this assumes
     * the presenter already exists. Types other than "SIMPLE" and "MUZMIX" keep the layout's
     * texts.
     */
    private fun setInactiveState() {
        binding.apply {
            menuMelodyControlLayout.visibility = View.GONE
            val notPaid = getString(R.string.my_melody_melody_not_paid)
            val validTill = getString(
                R.string.my_melody_invalid_text, presenter.convertResponseDate(purchasedMelody.dateDelete)
            )
            // The price line shows until when the melody is kept; the type line says it is not
            // paid, or names the symphony.
            when (purchasedMelody.melodyType) {
                "SIMPLE" -> {
                    priceField.text = validTill
                    melodyTypeField.text = notPaid
                }
                "MUZMIX" -> {
                    priceField.text = validTill
                    melodyTypeField.text =
                        getString(R.string.my_melody_symphony_item, purchasedMelody.objectName)
                }
            }
        }
    }

    /**
     * Trial melodies hide the price and show the promo text in the type line.
     */
    private fun setTrialState() {
        binding.apply {
            priceField.visibility = View.GONE
            melodyTypeField.text = getString(R.string.my_melody_promo_melody_text)
        }
    }
}
