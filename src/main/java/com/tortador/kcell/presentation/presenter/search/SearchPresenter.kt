/*
 * Runs a search query through the interactor and pushes loading, loaded or error states to the
 * view, keeping the loaded result so clicks by row position can open a melody, an artist or the
 * full melody list. Preview playback is tracked by lastPressedPosition, which toggleMelody,
 * stopPlaying and the player-state observer all read and reset, plus one progress subscription
 * tied to the playing row. Favorite clicks call addMelodyToFavorite or removeMelodyFromFavorite
 * and repeat themselves after a token refresh or a login. Player state is observed once from the
 * first attach and auth results on every attach; all subscriptions end in onDestroy.
 */
package com.tortador.kcell.presentation.presenter.search

import android.util.Log
import com.tortador.kcell.R
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.app_models.SearchScreenDataModel
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.domain.interactor.SearchInteractor
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.player.PlayerState
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.states.SearchViewState
import com.tortador.kcell.presentation.view.search.SearchView
import com.tortador.kcell.ui.global.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState

/**
 * Presenter for the search screen: the first melodies, their total count and the artists found
 * for a query, with a preview player and the favorite star for the melodies.
 */
@InjectViewState
class SearchPresenter @Inject constructor(
    private val searchInteractor: SearchInteractor,
    private val playerManager: PlayerManager,
    private val resourceManager: ResourceManager,
    private val authRepository: AuthRepository
) : AbsPresenter<SearchView>() {

    /**
     * Tags the auth screen opened from a favorite click, so observeAuthResult can tell that the
     * login result belongs to that click.
     */
    companion object {
        private const val REQUEST_CODE_FAVORITE = 0
    }

    /**
     * The last query, kept so a network retry repeats it; null until the first search.
     */
    private var searchedText: String? = null
    /**
     * Set only when a search succeeds; the click handlers index its melody and artist lists by row
     * position.
     */
    private var data: SearchScreenDataModel? = null
    private var melodyToFavorite: Melody? = null
    /**
     * Kept apart from compositeDisposable so a new search can dispose only the running request.
     */
    private var searchDisposable: Disposable? = null
    /**
     * At most one progress subscription exists, because toggleMelody drops the old one before any
     * new subscribe.
     */
    private var playerProgressDisposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * -1 means no row is marked as playing; otherwise it is the index of the marked row.
     */
    private var lastPressedPosition = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The player-state observer goes into compositeDisposable here and lives until onDestroy,
        // not just until detach.
        observePlayerState()
    }

    override fun attachView(view: SearchView?) {
        super.attachView(view)
        // Each attach adds an auth observer; detachView releases it through unsubscribeAuthResult.
        observeAuthResult()
    }

    override fun detachView(view: SearchView?) {
        super.detachView(view)
        // Leaving the screen stops the preview and clears the row mark, so a view attached later
        // shows no row playing.
        stopPlaying()
        authRepository.unsubscribeAuthResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        searchDisposable?.dispose()
        compositeDisposable.dispose()
        unsubscribePlayerProgress()
    }

    override fun retryIfNetworkError() {
        super.retryIfNetworkError()
        // With no query made yet searchedText is null and nothing is retried.
        searchedText?.let { search(it) }
    }

    /**
     * An empty query keeps the screen as it is. A new query replaces a running one, so results of
     * an older query never arrive after newer ones.
     */
    fun search(text: String) {
        if (text.isEmpty()) return
        searchedText = text
        // Stopping before the new result arrives clears the old row mark, e.g. row 3 of the old
        // list stays unmarked when row 3 of the new list shows another melody.
        stopPlaying()
        searchDisposable?.dispose()
        viewState.setState(SearchViewState.LoadingState)
        searchDisposable = searchInteractor.search(text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                data = result
                // data is stored before the loaded state is shown, so the first click already
                // resolves against the displayed list.
                viewState.setState(SearchViewState.LoadedState(result))
            }, { e ->
                parseError(e) { action ->
                    when (action) {
                        // A missing connection gets the full error state; any other error is
                        // logged and its message shown in a dialog.
                        Result.NO_INTERNET_EXCEPTION ->
                            viewState.setState(SearchViewState.ErrorState)
                        else -> {
                            Log.d(ERROR_LOG_TAG, "error = $e")
                            viewState.showErrorRequestDialog(e.localizedMessage)
                        }
                    }
                }
            })
    }

    fun melodyItemOnClick(position: Int) {
        // getOrNull turns a position outside the list, e.g. 10 in a 5-item list, into a no-op
        // instead of an exception.
        data?.foundMelody?.getOrNull(position)?.let { viewState.openPurchaseMelodyScreen(it.idMmp) }
    }

    fun artistOnClick(position: Int) {
        // Opens the artist's screen with its title and id; an unknown position does nothing.
        data?.foundArtist?.getOrNull(position)?.let {
            viewState.openArtistAllMelodyScreen(it.title, it.id)
        }
    }

    /**
     * The title is the "found N melodies" header of the search screen.
     */
    fun showAllMelodyOnClick() {
        // Both a successful result and a query are needed; before the first successful search the
        // click does nothing.
        val data = data ?: return
        val text = searchedText ?: return
        // The count is passed twice: once to choose the plural form and once as the format
        // argument, e.g. 21 picks the form for 21 and puts "21" in the text.
        val title = resourceManager.getQuantityString(
            R.plurals.searched_melody,
            data.foundMelodyCount,
            data.foundMelodyCount
        )
        viewState.openAllMelodyScreen(title, text)
    }

    /**
     * A different row stops the previous one and starts its melody; the same row toggles stop and
     * replay.
     */
    fun toggleMelody(position: Int) {
        // Every path first drops the old progress subscription, so only the row started below
        // receives progress.
        unsubscribePlayerProgress()
        val melody = data?.foundMelody?.getOrNull(position) ?: return
        // Example: row 2 is playing and row 5 is tapped, so row 2 is unmarked, row 5's melody is
        // loaded and played, and lastPressedPosition becomes 5.
        if (position != lastPressedPosition) {
            if (lastPressedPosition != -1) {
                viewState.setItemIsPlaying(lastPressedPosition, false)
            }
            playerManager.setMediaResource(melody)
            playerManager.play()
            viewState.setItemIsPlaying(position, true)
            observePlayerProgress(position)
            lastPressedPosition = position
        } else {
            // Same row: a playing melody is stopped and unmarked; an ended or stopped one is
            // loaded again and played, with lastPressedPosition already equal to position.
            if (playerManager.isPlaying()) {
                playerManager.stop()
                viewState.setItemIsPlaying(position, false)
            } else {
                playerManager.setMediaResource(melody)
                playerManager.play()
                viewState.setItemIsPlaying(position, true)
                observePlayerProgress(position)
            }
        }
    }

    /**
     * The melody is kept so the click can be repeated after a login or a token refresh.
     */
    fun favoriteButtonOnClick(melody: Melody) {
        melodyToFavorite = melody
        // One callback serves both add and remove; on a token refresh the click is repeated, which
        // reads melody.favorite again to choose the call.
        val callback: (Result) -> Unit = { result ->
            when (result) {
                Result.SUCCESS -> {
                    // The flag flips only after the server call succeeds, then the view redraws
                    // its list.
                    melody.favorite = !melody.favorite
                    viewState.invalidateData()
                }
                Result.ON_TOKEN_REFRESHED ->
                    favoriteButtonOnClick(melody)
                // Both auth errors open the login screen tagged with REQUEST_CODE_FAVORITE, and
                // observeAuthResult repeats the click after a successful login.
                Result.USER_UNAUTHORIZED_EXCEPTION, Result.FORBIDDEN_EXCEPTION ->
                    viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                Result.SUBSCRIPTION_BLOCKED ->
                    viewState.showMessage(resourceManager.getString(R.string.service_blocked_text))
                else ->
                    viewState.setState(SearchViewState.ErrorState)
            }
        }
        // A melody already marked favorite is removed; any other is added.
        if (melody.favorite) removeMelodyFromFavorite(melody.idMmp, callback)
        else addMelodyToFavorite(melody.idMmp, callback)
    }

    /**
     * Only a successful login for a favorite click repeats it; a cancelled login does nothing.
     */
    private fun observeAuthResult() {
        compositeDisposable.add(authRepository.observeAuthResult { result ->
            if (result.isCancelled) return@observeAuthResult
            // Results for any other request code are ignored here.
            if (result.requestCode == REQUEST_CODE_FAVORITE) {
                melodyToFavorite?.let { favoriteButtonOnClick(it) }
            }
        })
    }

    private fun stopPlaying() {
        // The player is stopped only when playing, but the row mark is cleared either way.
        if (playerManager.isPlaying()) {
            playerManager.stop()
        }
        if (lastPressedPosition != -1) {
            viewState.setItemIsPlaying(lastPressedPosition, false)
            lastPressedPosition = -1
        }
    }

    private fun observePlayerState() {
        compositeDisposable.add(
            playerManager.observePlayerState {
                // On end the row is unmarked and progress dropped, but lastPressedPosition stays,
                // so a tap on the same row takes toggleMelody's replay branch.
                when (it) {
                    is PlayerState.ErrorState -> viewState.setState(SearchViewState.ErrorState)
                    is PlayerState.StateEnded -> {
                        if (lastPressedPosition != -1) viewState.setItemIsPlaying(lastPressedPosition, false)
                        unsubscribePlayerProgress()
                    }
                    is PlayerState.StateStopped -> {
                        // A stop only drops progress; the caller that stopped the player has
                        // already updated the row mark.
                        unsubscribePlayerProgress()
                    }
                }
            }
        )
    }

    private fun observePlayerProgress(position: Int) {
        // The position is captured at subscribe time, so updates keep going to that row until the
        // subscription is disposed.
        playerProgressDisposable = playerManager.observePlayerProgress().subscribe {
            viewState.updatePlayerProgress(position, it)
        }
    }

    private fun unsubscribePlayerProgress() {
        // Clearing the field makes a later call a no-op.
        playerProgressDisposable?.dispose()
        playerProgressDisposable = null
    }
}
