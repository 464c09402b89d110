/*
 * Drives a paged melody list screen. prepare wraps the given paging source in a Pager, and its
 * cached stream feeds LoadedState to the view. toggleMelody, the player-state observer and one
 * progress subscription keep a single row marked as playing. Favorite clicks call
 * addMelodyToFavorite or removeMelodyFromFavorite and route each Result to the view. Auth outcomes
 * come back through observeAuthResult, keyed by request code, to reload data or replay the pending
 * favorite click. prepare must run before favoriteButtonOnClick, which reads the lateinit
 * pagingSource.
 */
package com.tortador.kcell.presentation.presenter.global

import android.os.Handler
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.RxPagingSource
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.interactor.BasePagingMelodyInteractor
import com.tortador.kcell.paging.paging_source.AbsMelodyPagingSource
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.player.PlayerState
import com.tortador.kcell.presentation.states.BasePagingMelodyViewState
import com.tortador.kcell.presentation.view.global.BasePagingMelodyView
import com.tortador.kcell.ui.adapters.MelodyListAdapter
import com.tortador.kcell.ui.global.Result.FORBIDDEN_EXCEPTION
import com.tortador.kcell.ui.global.Result.NO_INTERNET_EXCEPTION
import com.tortador.kcell.ui.global.Result.ON_TOKEN_REFRESHED
import com.tortador.kcell.ui.global.Result.SUBSCRIPTION_BLOCKED
import com.tortador.kcell.ui.global.Result.SUCCESS
import com.tortador.kcell.ui.global.Result.USER_UNAUTHORIZED_EXCEPTION
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.presenterScope

class BasePagingMelodyPresenter @Inject constructor(
    val basePagingMelodyInteractor: BasePagingMelodyInteractor,
    private val authRepository: AuthRepository,
    private val playerManager: PlayerManager,
) : AbsPresenter<BasePagingMelodyView>() {

    /**
     * Holds the data, auth and player-state subscriptions for the presenter's lifetime and is
     * disposed in onDestroy.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so it can be replaced whenever the playing row changes;
     * null means no progress is being observed.
     */
    private var playerProgressDisposable: Disposable? = null

    /**
     * Assigned by prepare; its data list is what favorite clicks read and edit by position.
     */
    private lateinit var pagingSource: AbsMelodyPagingSource<Int, Melody>
    /**
     * The pending favorite target, kept so that a successful auth with REQUEST_CODE_FAVORITE can
     * replay the click at positionToFavorite.
     */
    private var melodyToFavorite: Melody? = null
    private var positionToFavorite: Int = 0

    /**
     * Row of the last toggled melody, or -1 until a row is played; stopping does not reset it, so
     * tapping the same row again restarts it.
     */
    private var lastPressedPosition = -1
    /**
     * Set on a forbidden error so that onLoadDataError logs out only once and so that a cancelled
     * auth ends in logout instead of a reload; a successful auth result clears it.
     */
    private var isForbiddenException = false

    /**
     * When true, a successful removal deletes the row from the list instead of only clearing its
     * favorite flag.
     */
    private var deleteItemWhenRemoveFromFavorites: Boolean = false

    companion object {
        /**
         * Passed to openAuthScreen and matched against result.requestCode to decide what to resume
         * after auth.
         */
        const val REQUEST_CODE_LOAD_DATA = 0
        const val REQUEST_CODE_FAVORITE = 1
    }

    override fun attachView(view: BasePagingMelodyView?) {
        super.attachView(view)
        observeAuthResult()
        observePlayerState()
        viewState.prepareLoadingData()
    }

    override fun detachView(view: BasePagingMelodyView?) {
        super.detachView(view)

        // Playback never continues past detach, and the last pressed row is shown as not playing.
        if (playerManager.isPlaying()) {
            playerManager.stop()
        }
        viewState.setItemIsPlaying(lastPressedPosition, false)
        unsubscribeAuthResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the data, auth and player-state subscriptions together.
        compositeDisposable.dispose()
    }

    override fun retryIfNetworkError() {
        super.retryIfNetworkError()
        viewState.invalidateData()
    }

    val adapter: MelodyListAdapter get() {
        return MelodyListAdapter()
    }

    fun setDeleteItemWhenRemoveFromFavorites(value: Boolean) {
        deleteItemWhenRemoveFromFavorites = value
    }

    fun prepare(
        pagingSource: RxPagingSource<Int, Melody>
    ) {
        // Only an AbsMelodyPagingSource offers the data list that favorite clicks use, so any
        // other source fails at once with IllegalArgumentException.
        if (pagingSource !is AbsMelodyPagingSource<Int, Melody>) {
            throw IllegalArgumentException(
                "PagingSource должен наследоваться от AbsMelodyPagingSource"
            )
        }

        this.pagingSource = pagingSource

        viewState.setState(BasePagingMelodyViewState.LoadingState)
        val pagingConfig = PagingConfig(pageSize = 10)
        // The Pager factory returns this one source; invalidateData hands prepare a new source and
        // a new Pager, so the factory is never asked for a second one.
        val pagingObservable = Pager(pagingConfig) { pagingSource }.observable
        // cachedIn keeps loaded pages across re-subscriptions and stops caching when
        // presenterScope is cancelled.
        val dataFlow = pagingObservable.cachedIn(presenterScope)
        observeDataFlow(dataFlow)
    }

    fun onLoadDataError(error: Throwable) {
        // A refreshed token reloads, unauthorized opens auth, no internet shows the error state,
        // forbidden logs out once before opening auth, and any other result is ignored.
        error.parseError {
            when (it) {
                ON_TOKEN_REFRESHED -> viewState.invalidateData()
                USER_UNAUTHORIZED_EXCEPTION -> viewState.openAuthScreen(REQUEST_CODE_LOAD_DATA)
                NO_INTERNET_EXCEPTION -> viewState.setState(BasePagingMelodyViewState.ErrorState)
                FORBIDDEN_EXCEPTION -> {
                    if (!isForbiddenException) {
                        isForbiddenException = true
                        authRepository.logout {
                            viewState.openAuthScreen(REQUEST_CODE_LOAD_DATA)
                        }
                    }
                }
                else -> {
                    // nothing
                }
            }
        }
    }


    fun favoriteButtonOnClick(position: Int) {
        // getOrNull makes an out-of-range position a silent no-op.
        val melody = pagingSource.data.getOrNull(position) ?: return
        melodyToFavorite = melody
        positionToFavorite = position

        // The melody's current flag picks the request: true removes it from favorites, false adds
        // it.
        if (melodyToFavorite!!.favorite) {
            removeMelodyFromFavorite(melodyToFavorite!!.idMmp) {
                when (it) {
                    USER_UNAUTHORIZED_EXCEPTION -> viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                    NO_INTERNET_EXCEPTION -> viewState.setState(BasePagingMelodyViewState.ErrorState)
                    FORBIDDEN_EXCEPTION -> {
                        isForbiddenException = true
                        viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                    }
                    SUCCESS -> {
                        if (deleteItemWhenRemoveFromFavorites) {
                            // Playback stops if the removed row is the one playing.
                            if (lastPressedPosition == position) {
                                playerManager.stop()
                            }
                            // The melody is removed by object, not by index.
                            pagingSource.data.remove(melodyToFavorite!!)
                            // A removed row above the playing one moves it up by one.
                            if (position < lastPressedPosition) {
                                // Example: removing row 2 while row 5 plays makes
                                // lastPressedPosition 4, and an active progress stream is re-made
                                // for row 4 so updates land on the right row.
                                viewState.setItemIsPlaying(--lastPressedPosition, playerManager.isPlaying())
                                playerProgressDisposable?.let { unsubscribePlayerProgress(); observePlayerProgress(lastPressedPosition) }
                            }
                            if (pagingSource.data.isEmpty()) {
                                viewState.setState(BasePagingMelodyViewState.EmptyState)
                            }
                            // The view is told to invalidate after every successful removal, even
                            // once the list is empty.
                            viewState.invalidateData()
                        } else {
                            // The melody object is changed in place and the view only refreshes,
                            // so the list keeps its rows.
                            melodyToFavorite!!.favorite = false
                            viewState.refreshData()
                        }
                    }
                    SUBSCRIPTION_BLOCKED -> viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                    else -> viewState.showErrorRequestDialog(null)
                }
            }
        } else {
            addMelodyToFavorite(melodyToFavorite!!.idMmp) {
                when (it) {
                    USER_UNAUTHORIZED_EXCEPTION -> viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                    NO_INTERNET_EXCEPTION -> viewState.setState(BasePagingMelodyViewState.ErrorState)
                    FORBIDDEN_EXCEPTION -> {
                        isForbiddenException = true
                        viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                    }
                    SUCCESS -> {
                        melodyToFavorite!!.favorite = true
                        viewState.refreshData()
                    }
                    SUBSCRIPTION_BLOCKED -> viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                    else -> viewState.showErrorRequestDialog(null)
                }
            }
        }
    }

    private fun observeDataFlow(dataFlow: Observable<PagingData<Melody>>) {
        val observable = dataFlow.subscribeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            observable.subscribe {
                // Each PagingData emission replaces the whole view state.
                viewState.setState(BasePagingMelodyViewState.LoadedState(it))
            }
        )
    }


    /**
     * Any existing progress stream is dropped first, so at most one is alive. A new row unmarks
     * the old one, plays the new one and tracks its progress. The same row stops if playing,
     * otherwise it plays again. Example: tapping row 3 twice plays it and then stops it, and
     * lastPressedPosition stays 3.
     */
    fun toggleMelody(position: Int, melody: Melody) {
        unsubscribePlayerProgress()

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
            if (playerManager.isPlaying()) {
                playerManager.stop()

                viewState.setItemIsPlaying(position, false)
            } else {
                // The media is set again before play, as on the first tap.
                playerManager.setMediaResource(melody)
                playerManager.play()

                viewState.setItemIsPlaying(position, true)
                observePlayerProgress(position)
            }
        }
    }

    private fun observeAuthResult() {
        compositeDisposable.add(
            authRepository.observeAuthResult { result ->
                if (result.isCancelled) {
                    if (isForbiddenException) {
                        authRepository.logout {
                            viewState.doIfForbiddenAndAuthIsCancelled()
                        }
                    } else {
                        viewState.invalidateData()
                    }
                } else {
                    when (result.requestCode) {
                        REQUEST_CODE_LOAD_DATA -> {
                            isForbiddenException = false
                            viewState.invalidateData()
                        }
                        REQUEST_CODE_FAVORITE -> {
                            isForbiddenException = false
                            // The click is replayed after 2000 ms at the stored position, so it
                            // acts on whatever melody sits at that index by then.
                            if (melodyToFavorite != null) {
                                Handler().postDelayed({
                                    favoriteButtonOnClick(positionToFavorite)
                                }, 2000)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun unsubscribeAuthResult() {
        authRepository.unsubscribeAuthResult()
    }


    private fun observePlayerState() {
        compositeDisposable.add(
            playerManager.observePlayerState {
                // An error shows the error state. An ended track unmarks the last row and stops
                // progress. A stop only stops progress, and any other state is ignored.
                when (it) {
                    is PlayerState.ErrorState -> viewState.setState(BasePagingMelodyViewState.ErrorState)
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
        val observable = playerManager.observePlayerProgress()
        // The position is fixed when subscribing, so the subscription must be redone when rows
        // shift.
        playerProgressDisposable = observable.subscribe {
            viewState.updatePlayerProgress(position, it)
        }
    }

    private fun unsubscribePlayerProgress() {
        playerProgressDisposable?.dispose()
        // Nulling marks that no progress stream is active, which the removal path checks before
        // resubscribing.
        playerProgressDisposable = null
    }
}
