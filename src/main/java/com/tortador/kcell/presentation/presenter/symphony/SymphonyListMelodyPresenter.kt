/*
 * Drives a melody list screen. It pushes the melody list to the view, plays one melody at a time
 * through PlayerManager, and marks which row is playing. toggleMelody decides on each tap whether
 * to switch, stop or restart playback. A player-state subscription started on first attach clears
 * the progress feed when playback ends or stops, and shows the error state when the player fails.
 * setData must run before toggleMelody or retryIfNetworkError, since both read the lateinit data.
 */
package com.tortador.kcell.presentation.presenter.symphony

import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.player.PlayerState
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.states.SymphoniaListMelodyViewState
import com.tortador.kcell.presentation.view.symphony.SymphonyListMelodyView
import com.tortador.kcell.ui.adapters.SymphoniaListMelodyAdapter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class SymphonyListMelodyPresenter @Inject constructor(
    private val playerManager: PlayerManager
) : AbsPresenter<SymphonyListMelodyView>() {

    private lateinit var data: List<Melody>
    private val compositeDisposable = CompositeDisposable()
    private var playerProgressDisposable: Disposable? = null
    /**
     * -1 means no row has been tapped yet, so there is no earlier row to clear.
     */
    private var lastPressedPosition = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observePlayerState()
    }

    /**
     * Stops playback whenever the view detaches, not only on destroy.
     */
    override fun detachView(view: SymphonyListMelodyView?) {
        super.detachView(view)
        if (playerManager.isPlaying()) {
            playerManager.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        unsubscribePlayerProgress()
    }

    override fun retryIfNetworkError() {
        super.retryIfNetworkError()
        // Re-emits the last list given to setData; throws if setData never ran.
        viewState.setState(SymphoniaListMelodyViewState.LoadedState(data))
    }

    fun setData(data: List<Melody>) {
        this.data = data
        viewState.setState(SymphoniaListMelodyViewState.LoadedState(data))
    }

    /**
     * The getter builds a new adapter on every access.
     */
    val adapter get() = SymphoniaListMelodyAdapter()

    fun toggleMelody(position: Int) {
        // The progress feed is disposed first so that at most one row receives progress updates.
        unsubscribePlayerProgress()
        val item = data.getOrNull(position) ?: return
        // Example: row 0 is playing and row 2 is tapped, so row 0 is cleared, row 2 is loaded and
        // played, and progress goes to row 2.
        if (position != lastPressedPosition) {
            if (lastPressedPosition != -1) {
                viewState.setItemIsPlaying(lastPressedPosition, false)
            }
            playerManager.setMediaResource(item)
            playerManager.play()
            viewState.setItemIsPlaying(position, true)
            observePlayerProgress(position)
            lastPressedPosition = position
        } else {
            if (playerManager.isPlaying()) {
                playerManager.stop()
                viewState.setItemIsPlaying(position, false)
            } else {
                playerManager.setMediaResource(item)
                playerManager.play()
                viewState.setItemIsPlaying(position, true)
                observePlayerProgress(position)
            }
        }
    }

    private fun observePlayerState() {
        compositeDisposable.add(
            playerManager.observePlayerState {
                when (it) {
                    is PlayerState.ErrorState -> viewState.setState(SymphoniaListMelodyViewState.ErrorState)
                    is PlayerState.StateEnded -> {
                        viewState.setItemIsPlaying(lastPressedPosition, false)
                        unsubscribePlayerProgress()
                    }
                    is PlayerState.StateStopped -> {
                        unsubscribePlayerProgress()
                    }
                }
            }
        )
    }

    private fun observePlayerProgress(position: Int) {
        // Kept outside compositeDisposable so that each tap can replace it.
        playerProgressDisposable = playerManager.observePlayerProgress().subscribe {
            viewState.updatePlayerProgress(position, it)
        }
    }

    private fun unsubscribePlayerProgress() {
        playerProgressDisposable?.dispose()
        playerProgressDisposable = null
    }
}
