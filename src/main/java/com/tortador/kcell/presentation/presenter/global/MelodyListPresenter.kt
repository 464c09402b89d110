/*
 * Drives a paged melody list with single-row playback, removal of favorites and re-login after
 * authorization failures. On first attach and after network or auth retries it asks the view to
 * load first data, and each Single the view hands to firstLoading or pagingLoading appends its
 * melodies to data and pushes a matching view state. The data list and lastPressedPosition are
 * shared by playback toggling and favorite removal, so row positions must stay in step with the
 * list. Auth results are observed only between attachView and detachView, and detaching also stops
 * playback.
 */
package com.tortador.kcell.presentation.presenter.global

import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.interactor.FavoriteMelodyListInteractor
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.presentation.states.MelodyListViewState
import com.tortador.kcell.presentation.view.global.MelodyListView
import com.tortador.kcell.ui.adapters.MelodyAdapter
import com.tortador.kcell.ui.global.Result

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class MelodyListPresenter @Inject constructor(
    private val playerManager: PlayerManager,
    private val authRepository: AuthRepository,
    val favoriteMelodyListInteractor: FavoriteMelodyListInteractor
) : AbsPresenter<MelodyListView>() {

    companion object {
        /**
         * The request code sent to openAuthScreen on both loading and favorite errors; an auth
         * result carrying it clears the list and reloads from the start.
         */
        private const val REQUEST_CODE_LOAD_DATA = 0
    }

    /**
     * Pre-incremented by calculateCurrentPage, so the first call returns 1, the next 2.
     */
    private var currentPage = 0

    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds every loaded page in order; positions from toggleMelody and getMelodyByPosition index
     * into it.
     */
    private val data: MutableList<Melody> = arrayListOf()

    /**
     * Row whose playback was last started, or -1 before any; toggleMelody compares against it to
     * choose between switching rows and toggling the same row.
     */
    private var lastPressedPosition = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.loadFirstData()
    }

    override fun attachView(view: MelodyListView?) {
        super.attachView(view)
        // Resubscribes on every attach; detachView releases it through unsubscribeAuthResult.
        observeAuthResult()
    }

    override fun detachView(view: MelodyListView?) {
        super.detachView(view)
        playerManager.stop()
        // Clears the playing flag so the row does not show as playing after the view returns.
        viewState.setItemIsPlaying(lastPressedPosition, false)
        unsubscribeAuthResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun retryIfNetworkError() {
        super.retryIfNetworkError()
        // Cleared first because pagingLoading appends rather than replaces.
        data.clear()
        viewState.loadFirstData()
    }

    val adapter get() = MelodyAdapter()

    fun toggleMelody(position: Int) {
        // Positions outside data are ignored.
        val melody = data.getOrNull(position) ?: return

        // A new row clears the old row's flag and starts its own melody; the same row stops if
        // playing, otherwise sets its resource again and plays.
        if (position != lastPressedPosition) {
            if (lastPressedPosition != -1) {
                viewState.setItemIsPlaying(lastPressedPosition, false)
            }
            playerManager.setMediaResource(melody)
            playerManager.play()
            viewState.setItemIsPlaying(position, true)
            lastPressedPosition = position
        } else {
            if (playerManager.isPlaying()) {
                playerManager.stop()
                viewState.setItemIsPlaying(position, false)
            } else {
                playerManager.setMediaResource(melody)
                playerManager.play()
                viewState.setItemIsPlaying(position, true)
            }
        }
    }

    fun firstLoading(single: Single<List<Melody>>) {
        pagingLoading(single)
    }

    fun calculateCurrentPage() = ++currentPage

    fun pagingLoading(single: Single<List<Melody>>) {
        viewState.setState(MelodyListViewState.LoadingState)
        compositeDisposable.add(
            single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Pages accumulate, so EmptyState appears only when no page so far has
                        // returned anything.
                        data.addAll(it)
                        if (data.isEmpty()) {
                            viewState.setState(MelodyListViewState.EmptyState)
                        } else {
                            viewState.setState(
                                MelodyListViewState.LoadedState(data)
                            )
                        }
                    },
                    {
                        parseError(it) { result ->
                            when (result) {
                                Result.ON_TOKEN_REFRESHED -> {
                                    // Resubscribes to the same Single after a token refresh,
                                    // repeating the identical request.
                                    pagingLoading(single)
                                }
                                Result.USER_UNAUTHORIZED_EXCEPTION -> {
                                    viewState.openAuthScreen(REQUEST_CODE_LOAD_DATA)
                                }
                                else -> {
                                    viewState.setState(MelodyListViewState.ErrorState)
                                }
                            }
                        }
                    }
                )
        )
    }

    fun favoriteButtonOnClick(melody: Melody) {
        // Only favorited melodies are handled; clicking a non-favorite does nothing.
        if (melody.favorite) {
            removeMelodyFromFavorite(melody.idMmp) {
                when (it) {
                    Result.ON_TOKEN_REFRESHED -> {
                        // Reruns the whole click after a token refresh.
                        favoriteButtonOnClick(melody)
                    }
                    Result.USER_UNAUTHORIZED_EXCEPTION -> {
                        viewState.openAuthScreen(REQUEST_CODE_LOAD_DATA)
                    }

                    Result.SUCCESS -> {
                        removeMelodyFromList(melody)
                    }

                    else -> {
                        viewState.setState(MelodyListViewState.ErrorState)
                    }
                }
            }
        }
    }

    private fun removeMelodyFromList(melody: Melody) {
        // Captured before removal so the shift check below sees the old position; e.g. playing row
        // 3, removing row 1 moves lastPressedPosition to 2.
        val index = data.indexOf(melody)
        viewState.removeMelodyItem(melody)
        data.remove(melody)
        // A removed row above the playing one moves it up by one.
        if (index in 0 until lastPressedPosition) viewState.setItemIsPlaying(--lastPressedPosition, playerManager.isPlaying())
        if (data.isEmpty()) {
            viewState.setState(MelodyListViewState.EmptyState)
        }
    }

    /**
     * Unlike toggleMelody, an out-of-range position throws IndexOutOfBoundsException.
     */
    fun getMelodyByPosition(position: Int) = data[position]

    private fun observeAuthResult() {
        compositeDisposable.add(
            authRepository.observeAuthResult { authResult ->
                if (authResult.isCancelled) {
                    // A cancelled login leaves the list untouched.
                    return@observeAuthResult
                }
                // Only REQUEST_CODE_LOAD_DATA is acted on; other request codes are ignored.
                when (authResult.requestCode) {
                    REQUEST_CODE_LOAD_DATA -> {
                        data.clear()
                        viewState.loadFirstData()
                    }
                }
            }
        )
    }

    private fun unsubscribeAuthResult() {
        authRepository.unsubscribeAuthResult()
    }

}
