/*
 * Drives a screen of four melody sections (popular, chanson, jokes and the kazakh list shown as
 * hits). It loads the day's data once, keeping the raw model for purchase and list-screen
 * navigation and the mapped UI model for playback. Playback goes through PlayerManager one melody
 * at a time. Each section's click handler swaps the media resource, updates the view's playing
 * markers and re-binds a single progress subscription. A player-state subscription started on
 * first attach clears markers and progress when playback ends or stops.
 */
package com.tortador.kcell.presentation.presenter.symphony

import android.util.Log
import com.tortador.kcell.data.network.SymphonyDayIds
import com.tortador.kcell.domain.global.mapper.SymphonyUIDataModelMapper
import com.tortador.kcell.domain.global.models.app_models.SymphonyDataModel
import com.tortador.kcell.domain.global.models.app_models.SymphonyDaySimpleUIModel
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.domain.interactor.SymphonyInteractor
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.player.PlayerState
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.states.SymphoniaViewState
import com.tortador.kcell.presentation.view.symphony.SymphoniaView
import com.tortador.kcell.ui.adapters.SymphoniaListMelodyAdapter
import com.tortador.kcell.ui.global.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class SymphoniaPresenter @Inject constructor(
    private val symphonyInteractor: SymphonyInteractor,
    private val resourceManager: ResourceManager,
    private val playerManager: PlayerManager
) : AbsPresenter<SymphoniaView>() {

    /**
     * Raw model cached while loading. The install and list-screen actions read from it, while
     * melody clicks read the mapped symphonySimple instead.
     */
    private var data: SymphonyDataModel? = null
    /**
     * Mapped UI model, set only when loading succeeds; while it is null every melody click does
     * nothing.
     */
    private var symphonySimple: SymphonyDaySimpleUIModel? = null
    /**
     * Holds at most one progress subscription. It is kept apart from compositeDisposable so that
     * each click can dispose it without touching the load and player-state subscriptions.
     */
    private var playerProgressDisposable: Disposable? = null
    /**
     * Owns the load and player-state subscriptions and is disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Last clicked index per section, where -1 means none. A new pick in one section resets the
     * other three, so at most one of the four is non-negative.
     */
    private var popLastPressedPosition = -1
    private var chansonLastPressedPosition = -1
    private var jokesLastPressedPosition = -1
    private var hitsLastPressedPosition = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading and the player-state observer start once per presenter, not on every reattach.
        loadSymphonyDayData()
        observePlayerState()
    }

    override fun detachView(view: SymphoniaView?) {
        super.detachView(view)
        // Playback stops when the view detaches, but the last-pressed positions are kept. Clicking
        // the same item after reattaching therefore takes the replay branch, because the player is
        // no longer playing.
        if (playerManager.isPlaying()) {
            playerManager.stop()
            viewState.clearAllItemIsPlaying()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun retryIfNetworkError() {
        super.retryIfNetworkError()
        // Reloads after the no-internet error state; loading shows the loading state again before
        // the request.
        loadSymphonyDayData()
    }

    fun getSymphoniaListMelodyAdapter(): SymphoniaListMelodyAdapter {
        // Returns a new adapter on every call, and the presenter keeps no reference to it.
        return SymphoniaListMelodyAdapter()
    }

    fun onPopMelodyItemClick(position: Int) {
        // The old progress subscription is dropped first, so progress updates only ever reach one
        // item.
        unsubscribePlayerProgress()
        // Nothing happens while the UI model, the section or its melody list is null. Otherwise
        // position must be a valid index of that list.
        symphonySimple?.popular?.melodies?.get(position)?.let { melody ->
            if (position != popLastPressedPosition) {
                // The -1 guard keeps the first click in a section from sending the view a
                // nonexistent index.
                if (popLastPressedPosition != -1)
                    viewState.setPopItemIsPlaying(popLastPressedPosition, false)
                playerManager.setMediaResource(melody)
                playerManager.play()
                // Clears the other sections' markers too.
                viewState.clearAllItemIsPlaying()
                viewState.setPopItemIsPlaying(position, true)
                observePopularPlayerProgress(position)
                popLastPressedPosition = position
                chansonLastPressedPosition = -1
                jokesLastPressedPosition = -1
                hitsLastPressedPosition = -1
            } else {
                // Clicking the same item again toggles it. If it is playing it stops; otherwise it
                // restarts from setMediaResource, for example after it ended or was stopped.
                if (playerManager.isPlaying()) {
                    playerManager.stop()
                    viewState.setPopItemIsPlaying(position, false)
                } else {
                    playerManager.setMediaResource(melody)
                    playerManager.play()
                    viewState.setPopItemIsPlaying(position, true)
                    observePopularPlayerProgress(position)
                }
            }
        }
    }

    fun onChansonMelodyItemClick(position: Int) {
        unsubscribePlayerProgress()
        // Same flow as the popular handler, applied to the chanson list and its view markers.
        symphonySimple?.chanson?.melodies?.get(position)?.let { melody ->
            if (position != chansonLastPressedPosition) {
                if (chansonLastPressedPosition != -1) {
                    viewState.setChansonItemIsPlaying(
                        chansonLastPressedPosition,
                        false
                    )
                }
                playerManager.setMediaResource(melody)
                playerManager.play()
                viewState.clearAllItemIsPlaying()
                viewState.setChansonItemIsPlaying(position, true)
                observeChansonPlayerProgress(position)
                chansonLastPressedPosition = position
                popLastPressedPosition = -1
                jokesLastPressedPosition = -1
                hitsLastPressedPosition = -1
            } else {
                if (playerManager.isPlaying()) {
                    playerManager.stop()
                    viewState.setChansonItemIsPlaying(position, false)
                } else {
                    playerManager.setMediaResource(melody)
                    playerManager.play()
                    viewState.setChansonItemIsPlaying(position, true)
                    observeChansonPlayerProgress(position)
                }
            }
        }
    }

    fun onJokesMelodyItemClick(position: Int) {
        unsubscribePlayerProgress()
        // Same flow as the popular handler, applied to the jokes list and its view markers.
        symphonySimple?.jokes?.melodies?.get(position)?.let { melody ->
            if (position != jokesLastPressedPosition) {
                if (jokesLastPressedPosition != -1)
                    viewState.setJokesItemIsPlaying(jokesLastPressedPosition, false)
                playerManager.setMediaResource(melody)
                playerManager.play()
                viewState.clearAllItemIsPlaying()
                viewState.setJokesItemIsPlaying(position, true)
                observeJokesPlayerProgress(position)
                jokesLastPressedPosition = position
                chansonLastPressedPosition = -1
                popLastPressedPosition = -1
                hitsLastPressedPosition = -1
            } else {
                if (playerManager.isPlaying()) {
                    playerManager.stop()
                    viewState.setJokesItemIsPlaying(position, false)
                } else {
                    playerManager.setMediaResource(melody)
                    playerManager.play()
                    viewState.setJokesItemIsPlaying(position, true)
                    observeJokesPlayerProgress(position)
                }
            }
        }
    }

    fun onHitsMelodyItemClick(position: Int) {
        // This follows the popular section's flow for the kazakh list, which the view shows as
        // hits.
        unsubscribePlayerProgress()
        symphonySimple?.kazakh?.melodies?.get(position)?.let { melody ->
            if (position != hitsLastPressedPosition) {
                if (hitsLastPressedPosition != -1)
                    viewState.setHitsItemIsPlaying(hitsLastPressedPosition, false)
                playerManager.setMediaResource(melody)
                playerManager.play()
                viewState.clearAllItemIsPlaying()
                viewState.setHitsItemIsPlaying(position, true)
                observeKazakhPlayerProgress(position)
                hitsLastPressedPosition = position
                chansonLastPressedPosition = -1
                jokesLastPressedPosition = -1
                popLastPressedPosition = -1
            } else {
                if (playerManager.isPlaying()) {
                    playerManager.stop()
                    viewState.setHitsItemIsPlaying(position, false)
                } else {
                    playerManager.setMediaResource(melody)
                    playerManager.play()
                    viewState.setHitsItemIsPlaying(position, true)
                    observeKazakhPlayerProgress(position)
                }
            }
        }
    }

    private fun loadSymphonyDayData() {
        viewState.setState(SymphoniaViewState.LoadingState)
        // The chain is only built here; nothing runs until subscribe is called below.
        val loadData = symphonyInteractor.getSymphonyDay()
            .map {
                // The raw model is stored before mapping so that the purchase and list-screen
                // actions can use it.
                data = it
                it
            }
            .map(SymphonyUIDataModelMapper(resourceManager))
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            loadData.subscribe(
                { symphonySimple ->
                    this.symphonySimple = symphonySimple
                    viewState.setState(SymphoniaViewState.LoadedState(symphonySimple))
                },
                { e ->
                    parseError(e) { action ->
                        when (action) {
                            Result.NO_INTERNET_EXCEPTION -> {
                                viewState.setState(SymphoniaViewState.ErrorState)
                            }
                            else -> {
                                Log.d("errorLogTag", "error = $e")
                                viewState.showErrorRequestDialog(e.localizedMessage)
                            }
                        }
                    }
                })
        )
    }

    fun installPopButtonClick() {
        // Does nothing until a load has succeeded, because data is still null before that.
        data?.popular?.let { symphonyDaySimpleModel ->
            viewState.openPurchaseSymphonyScreen(symphonyDaySimpleModel)
        }
    }

    fun installChansonButtonClick() {
        data?.chanson?.let { symphonyDaySimpleModel ->
            viewState.openPurchaseSymphonyScreen(symphonyDaySimpleModel)
        }
    }

    fun installJokesButtonClick() {
        data?.jokes?.let { symphonyDaySimpleModel ->
            viewState.openPurchaseSymphonyScreen(symphonyDaySimpleModel)
        }
    }

    fun installHitsButtonClick() {
        data?.kazakh?.let { symphonyDaySimpleModel ->
            viewState.openPurchaseSymphonyScreen(symphonyDaySimpleModel)
        }
    }

    fun openSymphonyMelodyListScreen(symphonyId: SymphonyDayIds, title: String) {
        // Must only be called after a successful load, since data!! throws a NullPointerException
        // while data is null.
        when (symphonyId) {
            SymphonyDayIds.POP -> viewState.openAllMelodyScreen(title, data!!.popular)
            SymphonyDayIds.CHANSON -> viewState.openAllMelodyScreen(title, data!!.chanson)
            SymphonyDayIds.JOKES -> viewState.openAllMelodyScreen(title, data!!.jokes)
            SymphonyDayIds.KAZAKH -> viewState.openAllMelodyScreen(title, data!!.kazakh)
        }
    }

    private fun observePlayerState() {
        compositeDisposable.add(
            playerManager.observePlayerState { playerState ->
                when (playerState) {
                    is PlayerState.StateEnded -> {
                        // When playback ends, every marker is cleared and progress updates stop.
                        // The last-pressed positions stay, so clicking that item again replays it.
                        viewState.clearAllItemIsPlaying()
                        unsubscribePlayerProgress()
                    }
                    is PlayerState.StateStopped -> {
                        // On stop only the progress subscription is dropped, because the click
                        // handlers have already updated the markers.
                        unsubscribePlayerProgress()
                    }
                    is PlayerState.ErrorState -> {
                        // A player error switches the whole screen to the error state, not just
                        // the playing item.
                        viewState.setState(SymphoniaViewState.ErrorState)
                    }
                }
            }
        )
    }

    private fun observePopularPlayerProgress(position: Int) {
        // The lambda captures position, so updates keep going to that item until
        // unsubscribePlayerProgress disposes the subscription.
        val progressObservable = playerManager.observePlayerProgress()
        playerProgressDisposable =
            progressObservable.subscribe { mediaResourceProgress ->
                viewState.updatePopItemPlayerProgress(position, mediaResourceProgress)
            }
    }

    private fun observeChansonPlayerProgress(position: Int) {
        val progressObservable = playerManager.observePlayerProgress()
        playerProgressDisposable =
            progressObservable.subscribe { mediaResourceProgress ->
                viewState.updateChansonItemPlayerProgress(position, mediaResourceProgress)
            }
    }

    private fun observeJokesPlayerProgress(position: Int) {
        val progressObservable = playerManager.observePlayerProgress()
        playerProgressDisposable =
            progressObservable.subscribe { mediaResourceProgress ->
                viewState.updateJokesItemPlayerProgress(position, mediaResourceProgress)
            }
    }

    private fun observeKazakhPlayerProgress(position: Int) {
        val progressObservable = playerManager.observePlayerProgress()
        playerProgressDisposable =
            progressObservable.subscribe { mediaResourceProgress ->
                viewState.updateHitsItemPlayerProgress(position, mediaResourceProgress)
            }
    }

    private fun unsubscribePlayerProgress() {
        // Nulling the field after dispose makes repeated calls do nothing.
        playerProgressDisposable?.dispose()
        playerProgressDisposable = null
    }

}
