/*
 * Loads the home model once through HomeInteractor, maps it on the way to the main thread and
 * keeps it in homeData, which attachView replays and the click handlers index into. The player
 * clicks drive one shared PlayerManager, tracking the last row started in each list and keeping a
 * single progress subscription. A favorite click toggles through a callback that retries after a
 * token refresh or a successful login. Long-lived subscriptions sit in compositeDisposable until
 * onDestroy.
 */
package com.tortador.kcell.presentation.presenter.home

import android.util.Log
import com.tortador.kcell.R
import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.domain.global.mapper.HomeUIDataModelMapper
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.app_models.HomeScreenUIDataModel
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.domain.interactor.HomeInteractor
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.player.PlayerState
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.states.HomeViewState
import com.tortador.kcell.presentation.view.home.HomeView
import com.tortador.kcell.ui.adapters.HomeGenreAdapter
import com.tortador.kcell.ui.global.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState

/**
 * Presenter for the home screen: banner, genres, novelties and popular melodies, with a preview
 * player for the two melody lists and the favorite star.
 */
@InjectViewState
class HomePresenter @Inject constructor(
    private val homeInteractor: HomeInteractor,
    private val playerManager: PlayerManager,
    private val authRepository: AuthRepository,
    private val resourceManager: ResourceManager
) : AbsPresenter<HomeView>() {

    companion object {
        /**
         * The request code sent with openAuthScreen; observeAuthResult repeats the favorite click
         * only for a result carrying it.
         */
        private const val REQUEST_CODE_FAVORITE = 0
    }

    /**
     * The loaded screen model; the clicks index into its lists.
     */
    private var homeData: HomeScreenUIDataModel? = null
    /** The last load failed for want of a connection; a returning view gets the error again. */
    private var noInternet = false
    /**
     * Set by each favorite click and not cleared anywhere here, so a later successful login with
     * REQUEST_CODE_FAVORITE repeats the most recent one.
     */
    private var melodyToFavorite: Melody? = null
    /**
     * Holds at most one progress subscription; the observe methods overwrite it without disposing,
     * so unsubscribePlayerProgress has to run first, as both player click handlers do.
     */
    private var playerProgressDisposable: Disposable? = null
    /**
     * Holds the data load, auth and player-state subscriptions until onDestroy; progress is kept
     * apart so it can be replaced on each click.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Last clicked row of each list, -1 for none; starting one list resets the other.
     */
    private var noveltyLastPressedPosition = -1
    private var popularLastPressedPosition = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter, so the data load and the player-state
        // subscription are not repeated on later attaches.
        loadHomeData()
        observePlayerState()
    }

    /**
     * Every HomeView command runs once, and the fragment builds new adapters for each view, so a
     * returning view gets the loaded data again.
     */
    override fun attachView(view: HomeView?) {
        super.attachView(view)
        // LoadedState is sent first, so when a reload fails for want of a connection while older
        // data is kept, ErrorState is the last state the view gets.
        homeData?.let { viewState.setState(HomeViewState.LoadedState(it)) }
        if (noInternet) viewState.setState(HomeViewState.ErrorState)
        // Auth results are observed only while a view is attached; detachView drops them through
        // the repository.
        observeAuthResult()
    }

    override fun detachView(view: HomeView?) {
        super.detachView(view)
        // Leaving the screen stops a running preview and clears every row's mark; the last-pressed
        // positions stay, so a later click on the same row takes the restart path.
        if (playerManager.isPlaying()) {
            playerManager.stop()
            viewState.clearAllItemIsPlaying()
        }
        authRepository.unsubscribeAuthResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable disposes anything added afterwards at once, so no
        // subscription made after this point stays alive.
        compositeDisposable.dispose()
        unsubscribePlayerProgress()
    }

    override fun retryIfNetworkError() {
        super.retryIfNetworkError()
        loadHomeData()
    }

    fun getHomeGenreAdapter(): HomeGenreAdapter {
        // A new adapter on each call; the presenter keeps no reference to it.
        return HomeGenreAdapter()
    }

    /**
     * The banner model carries no screen of the app to open, so a click does nothing.
     */
    fun bannerOnClick() {
    }

    fun genreOnClick(position: Int, title: String) {
        // getOrNull gives null for a position outside the list, and homeData is null before
        // loading; either way the click does nothing.
        val genre = homeData?.genres?.getOrNull(position) ?: return
        // Only a genre whose id matches a GenreIds entry opens a screen; any other id is ignored,
        // and the title comes from the view.
        val genreId = GenreIds.values().firstOrNull { it.id == genre.id } ?: return
        viewState.openGenreMelodyScreen(genreId, title)
    }

    fun allNoveltyOnClick() {
        viewState.openGenreMelodyScreen(GenreIds.NOVELTY, resourceManager.getString(R.string.novelties))
    }

    fun allPopularOnClick() {
        viewState.openGenreMelodyScreen(GenreIds.POPULAR, resourceManager.getString(R.string.popular))
    }

    fun noveltyItemOnClick(position: Int) {
        // Ignores positions outside the list, as genreOnClick does; the purchase screen is opened
        // by idMmp.
        homeData?.noveltyMelody?.getOrNull(position)?.let { viewState.openPurchaseMelodyScreen(it.idMmp) }
    }

    fun popularItemOnClick(position: Int) {
        homeData?.popularMelody?.getOrNull(position)?.let { viewState.openPurchaseMelodyScreen(it.idMmp) }
    }

    fun noveltyItemPlayerOnClick(position: Int) {
        unsubscribePlayerProgress()
        homeData?.noveltyMelody?.getOrNull(position)?.let { melody ->
            if (position != noveltyLastPressedPosition) {
                // -1 means no novelty row was started since the last switch, so there is no mark
                // to clear.
                if (noveltyLastPressedPosition != -1)
                    viewState.setNoveltyItemIsPlaying(noveltyLastPressedPosition, false)
                playerManager.setMediaResource(melody)
                playerManager.play()
                viewState.setNoveltyItemIsPlaying(position, true)
                observeNoveltyPlayerProgress(position)
                noveltyLastPressedPosition = position
                // Resetting the other list's index makes a later click on its old row count as a
                // new row, not as a toggle.
                popularLastPressedPosition = -1
            } else {
                // A click on the same row stops it if playing, and otherwise starts it again.
                if (playerManager.isPlaying()) {
                    playerManager.stop()
                    viewState.setNoveltyItemIsPlaying(position, false)
                } else {
                    playerManager.setMediaResource(melody)
                    playerManager.play()
                    viewState.setNoveltyItemIsPlaying(position, true)
                    observeNoveltyPlayerProgress(position)
                }
            }
        }
    }

    /**
     * Mirrors noveltyItemPlayerOnClick with the two lists swapped; the trace there holds with the
     * names exchanged.
     */
    fun popularItemPlayerOnClick(position: Int) {
        unsubscribePlayerProgress()
        homeData?.popularMelody?.getOrNull(position)?.let { melody ->
            if (position != popularLastPressedPosition) {
                if (popularLastPressedPosition != -1)
                    viewState.setPopularItemIsPlaying(popularLastPressedPosition, false)
                playerManager.setMediaResource(melody)
                playerManager.play()
                viewState.setPopularItemIsPlaying(position, true)
                observePopularPlayerProgress(position)
                popularLastPressedPosition = position
                noveltyLastPressedPosition = -1
            } else {
                if (playerManager.isPlaying()) {
                    playerManager.stop()
                    viewState.setPopularItemIsPlaying(position, false)
                } else {
                    playerManager.setMediaResource(melody)
                    playerManager.play()
                    viewState.setPopularItemIsPlaying(position, true)
                    observePopularPlayerProgress(position)
                }
            }
        }
    }

    /**
     * The melody is kept so the click can be repeated after a login or a token refresh.
     */
    fun favoriteButtonOnClick(melody: Melody) {
        melodyToFavorite = melody
        // One callback serves both the add and the remove call and decides what the view does
        // next.
        val callback: (Result) -> Unit = { result ->
            when (result) {
                Result.SUCCESS -> {
                    // The local flag flips only on success, so a failed call leaves the star and
                    // the next choice of call as they were.
                    melody.favorite = !melody.favorite
                    viewState.invalidateData()
                }
                // The favorite flag is unchanged after a refresh, so the same add or remove call
                // is tried again with the new token.
                Result.ON_TOKEN_REFRESHED ->
                    favoriteButtonOnClick(melody)
                // The repeat happens later in observeAuthResult, once a result comes back with
                // REQUEST_CODE_FAVORITE.
                Result.USER_UNAUTHORIZED_EXCEPTION, Result.FORBIDDEN_EXCEPTION ->
                    viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                Result.SUBSCRIPTION_BLOCKED ->
                    viewState.showMessage(resourceManager.getString(R.string.service_blocked_text))
                else ->
                    viewState.setState(HomeViewState.ErrorState)
            }
        }
        // Example: favorite true calls removeMelodyFromFavorite; on SUCCESS the flag becomes false
        // and the next click adds the melody back.
        if (melody.favorite) removeMelodyFromFavorite(melody.idMmp, callback)
        else addMelodyToFavorite(melody.idMmp, callback)
    }

    private fun loadHomeData() {
        // Cleared before each load so that a success, or a failure other than no connection,
        // leaves no stale flag for attachView.
        noInternet = false
        viewState.setState(HomeViewState.LoadingState)
        // map sits before observeOn, so only the subscriber callbacks are sure to run on the main
        // thread.
        val loadData = homeInteractor.getHomeScreenDataModel()
            .map(HomeUIDataModelMapper(resourceManager))
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            loadData.subscribe(
                { homeData ->
                    this.homeData = homeData
                    viewState.setState(HomeViewState.LoadedState(homeData))
                },
                { e ->
                    parseError(e) { action ->
                        when (action) {
                            Result.NO_INTERNET_EXCEPTION -> {
                                noInternet = true
                                viewState.setState(HomeViewState.ErrorState)
                            }
                            else -> {
                                Log.d(ERROR_LOG_TAG, "error = $e")
                                viewState.showErrorRequestDialog(e.localizedMessage)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Only a successful login for a favorite click repeats it; a cancelled login does nothing.
     */
    private fun observeAuthResult() {
        compositeDisposable.add(authRepository.observeAuthResult { result ->
            if (result.isCancelled) return@observeAuthResult
            if (result.requestCode == REQUEST_CODE_FAVORITE) {
                melodyToFavorite?.let { favoriteButtonOnClick(it) }
            }
        })
    }

    private fun observePlayerState() {
        compositeDisposable.add(
            playerManager.observePlayerState { playerState ->
                when (playerState) {
                    is PlayerState.StateEnded -> {
                        viewState.clearAllItemIsPlaying()
                        unsubscribePlayerProgress()
                    }
                    is PlayerState.StateStopped -> {
                        // A stop only drops progress, since the click handler that stopped the
                        // player has already unmarked its row.
                        unsubscribePlayerProgress()
                    }
                    is PlayerState.ErrorState -> {
                        // A player error shows the same screen error state as a missing
                        // connection.
                        viewState.setState(HomeViewState.ErrorState)
                    }
                }
            }
        )
    }

    private fun observeNoveltyPlayerProgress(position: Int) {
        // position is captured, so progress keeps going to that row until this subscription is
        // disposed.
        playerProgressDisposable = playerManager.observePlayerProgress().subscribe { progress ->
            viewState.updateNoveltyPlayerProgress(position, progress)
        }
    }

    private fun observePopularPlayerProgress(position: Int) {
        playerProgressDisposable = playerManager.observePlayerProgress().subscribe { progress ->
            viewState.updatePopularPlayerProgress(position, progress)
        }
    }

    private fun unsubscribePlayerProgress() {
        // Nulling the field makes a second call do nothing.
        playerProgressDisposable?.dispose()
        playerProgressDisposable = null
    }
}
