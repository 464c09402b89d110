/*
 * Runs the screen that lists the user's purchased melodies: it pages them in, plays previews, adds
 * or removes them from the RBT/RFT playlists, and deletes purchases. On first attach it fetches
 * the profile and builds a Pager. The pager's paging source is kept in myMelodyPagingSource, so
 * position-based actions read the same loadedData list the pager fills. The load, delete and
 * playlist calls observe on the main thread and route failures through parseError. There, a
 * refreshed token repeats the call, and an unauthorized error opens the auth screen tagged with a
 * companion request code. Playback state is shared by toggleMelody, melodyMenuOnClick, detachView
 * and the player-state observer through lastPressedPosition and playerProgressDisposable.
 */
package com.tortador.kcell.presentation.presenter.my_melody

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.PagingRx
import com.tortador.kcell.R
import com.tortador.kcell.domain.global.models.Profile
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.domain.global.models.RbtAndRftStatus
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.domain.interactor.MyMelodyInteractor
import com.tortador.kcell.paging.paging_source.MyMelodiesPagingSource
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.player.PlayerState
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.states.MyMelodiesViewState
import com.tortador.kcell.presentation.view.my_melodies.MyMelodiesView
import com.tortador.kcell.ui.adapters.MyMelodyAdapter
import com.tortador.kcell.ui.global.Result
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class MyMelodiesPresenter @Inject constructor(
    private val interactor: MyMelodyInteractor,
    private val authRepository: AuthRepository,
    private val playerManager: PlayerManager,
    private val resourceManager: ResourceManager
) : AbsPresenter<MyMelodiesView>() {

    /**
     * Holds the profile, paging, player-state and request subscriptions. It is disposed only in
     * onDestroy, so these subscriptions survive detach and reattach of the view.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Replaced on every prepareLoadingData call. toggleMelody and the playlist callbacks read
     * loadedData from whichever source is current.
     */
    private lateinit var myMelodyPagingSource: MyMelodiesPagingSource

    /**
     * Adapter position of the row last started through toggleMelody, or -1 before any. It is not
     * reset when playback stops, so pressing the same row again takes the resume branch.
     */
    private var lastPressedPosition = -1
    /**
     * Progress subscription for the playing row. It is cleared before each toggle and when the
     * player reports stopped or ended.
     */
    private var playerProgressDisposable: Disposable? = null
    /**
     * Stays null until getUserProfile succeeds. While it is null, none of the status checks in
     * playRFTOnClick or playRBTOnClick match, so checking a switch sends the add request directly.
     */
    private var userProfile: Profile? = null

    /**
     * Set in deleteMelodyOnClick and read in dialogConfirmButtonOnClick, so the confirm handler
     * needs a delete click first.
     */
    private lateinit var melodyToDelete: PurchasedMelody
    private var positionMelodyToBeDeleted = -1

    /**
     * Readable by the view but written only in melodyMenuOnClick.
     */
    var lastOpeningMenuPosition = -1
        private set

    override fun onFirstViewAttach() {
        // The profile fetch and the first load run once per presenter, not on every view attach.
        super.onFirstViewAttach()
        getUserProfile()
        prepareLoadingData()
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * compositeDisposable, which observePlayerState adds to.
     */
    init {
        observePlayerState()
    }

    override fun attachView(view: MyMelodiesView?) {
        super.attachView(view)
        // Paired with unsubscribeAuthResult in detachView, so auth results are only handled while
        // a view is attached.
        observeAuthResult()
    }

    override fun detachView(view: MyMelodiesView?) {
        super.detachView(view)

        authRepository.unsubscribeAuthResult()

        // Stopping here keeps a preview from playing after the view goes, and the last pressed row
        // is marked not playing.
        if (playerManager.isPlaying()) {
            playerManager.stop()
            viewState.setItemIsPlaying(position = lastPressedPosition, isPlaying = false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun retryIfNetworkError() {
        super.retryIfNetworkError()
        // Rebuilds the pager with a fresh source from the interactor.
        prepareLoadingData()
    }

    /**
     * Each read builds a new MyMelodyAdapter, so two reads give two separate adapters.
     */
    val adapter: MyMelodyAdapter get() {
        return MyMelodyAdapter()
    }

    private fun getUserProfile() {
        // The !! throws if no MSISDN is stored, so a number must already be saved when the screen
        // first attaches.
        val currentMSISDN = authRepository.getMSISDN()!!

        val profileSingle = authRepository.getProfile(currentMSISDN)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(profileSingle.subscribe({
            userProfile = it
        }, {
            //do nothing
        }))
    }

    private fun prepareLoadingData() {
        // Stored so that adapter positions can be mapped back to melodies through loadedData.
        myMelodyPagingSource = interactor.getMyMelodiesPagingSource()

        val config = PagingConfig(
            pageSize = 10
        )

        val pager = Pager(
            config = config,  pagingSourceFactory = {
                myMelodyPagingSource
            }
        )

        val dataFlow = PagingRx.getObservable(pager)

        // cachedIn ties the PagingData to presenterScope, so its cache lives as long as the
        // presenter.
        observeDataFlow(PagingRx.cachedIn(dataFlow, presenterScope))
    }

    private fun observeDataFlow(dataFlow: Observable<PagingData<PurchasedMelody>>) {
        val mainThreadDataFlow = dataFlow
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            mainThreadDataFlow.subscribe {
                // Each PagingData emission replaces the whole screen state.
                viewState.setState(MyMelodiesViewState.LoadedState(it))
            }
        )
    }

    /**
     * parseError reduces the throwable to a Result and hands it to the block. A refreshed token
     * rebuilds the pager.
     */
    fun onLoadDataError(error: Throwable) {
        parseError(error) {
            when (it) {
                Result.ON_TOKEN_REFRESHED -> prepareLoadingData()
                // observeAuthResult reloads after this login.
                Result.USER_UNAUTHORIZED_EXCEPTION -> viewState.openAuthScreen(REQUEST_CODE_LOAD_DATA)
                // A forbidden error logs out and leaves the screen.
                Result.FORBIDDEN_EXCEPTION -> {
                    authRepository.logout {
                        viewState.backToPreviousScreen()
                    }
                }
                // The error state is what retryIfNetworkError recovers from, by reloading.
                Result.NO_INTERNET_EXCEPTION -> viewState.setState(MyMelodiesViewState.ErrorState)
                else -> viewState.showErrorRequestDialog(error.localizedMessage)
            }
        }
    }

    fun toggleMelody(position: Int) {
        unsubscribePlayerProgress()
        // Rows outside loadedData return silently, after progress has already been unsubscribed.
        val melody = myMelodyPagingSource.loadedData.getOrNull(position) ?: return

        // Example: row 2 is playing and row 5 is tapped. Row 2 is marked not playing, row 5 is
        // loaded and played, progress is tracked for row 5, and lastPressedPosition becomes 5.
        if (position != lastPressedPosition) {
            if (lastPressedPosition != -1) {
                viewState.setItemIsPlaying(position = lastPressedPosition, isPlaying = false)
            }
            playerManager.setMediaResource(melody)
            playerManager.play()
            viewState.setItemIsPlaying(position, true)
            observePlayerProgress(position)
            lastPressedPosition = position
        } else {
            // On the same row a tap stops a playing preview. Otherwise it sets the media again and
            // restarts progress tracking.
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

    fun melodyMenuOnClick(position: Int, purchasedMelody: PurchasedMelody) {
        lastOpeningMenuPosition = position
        // The menu reports playing only for the row that is both the last pressed one and
        // currently playing.
        val isPlayingMelody = lastPressedPosition == position && playerManager.isPlaying()
        viewState.showMelodyMenu(isPlayingMelody, position, purchasedMelody)
    }

    fun playRFTOnClick(purchasedMelody: PurchasedMelody, checked: Boolean) {
        // Only checking the switch is gated by rftStatus. NONACTIVATED or NO_SERVICE shows an
        // untitled info dialog, BLOCKED shows the blocked dialog, and both flip the switch back
        // off. Unchecking always sends the delete request.
        if (checked) {
            if (userProfile?.rftStatus == RbtAndRftStatus.NONACTIVATED || userProfile?.rftStatus == RbtAndRftStatus.NO_SERVICE) {
                viewState.showInfoDialog(
                    "",
                    resourceManager.getString(R.string.my_melody_rft_no_activated)
                )
                viewState.checkedMenuRftSwitch(false)
            } else if (userProfile?.rftStatus == RbtAndRftStatus.BLOCKED) {
                viewState.showInfoDialog(
                    resourceManager.getString(R.string.service_blocked_error_title),
                    resourceManager.getString(R.string.service_blocked_error_description)
                )
                viewState.checkedMenuRftSwitch(false)
            } else {
                // setForYourself is true for RFT here and false in playRBTOnClick.
                addMelodyToPlayList(
                    purchasedMelody = purchasedMelody,
                    setForYourself = true
                )
            }
        } else {
            deleteMelodyFromPlayList(purchasedMelody, true)
        }
    }

    fun playRBTOnClick(purchasedMelody: PurchasedMelody, checked: Boolean) {
        // Same gating as playRFTOnClick, but on rbtStatus and the RBT switch.
        if (checked) {
            if (userProfile?.rbtStatus == RbtAndRftStatus.NONACTIVATED || userProfile?.rbtStatus == RbtAndRftStatus.NO_SERVICE) {
                viewState.showInfoDialog(
                    "",
                    resourceManager.getString(R.string.my_melody_rbt_no_activated)
                )
                viewState.checkedMenuRbtSwitch(false)
            } else if (userProfile?.rbtStatus == RbtAndRftStatus.BLOCKED) {
                viewState.showInfoDialog(
                    resourceManager.getString(R.string.service_blocked_error_title),
                    resourceManager.getString(R.string.service_blocked_error_description)
                )
                viewState.checkedMenuRbtSwitch(false)
            } else {
                addMelodyToPlayList(
                    purchasedMelody = purchasedMelody,
                    setForYourself = false
                )
            }
        } else {
            deleteMelodyFromPlayList(purchasedMelody, false)
        }
    }

    fun deleteMelodyOnClick(position: Int, purchasedMelody: PurchasedMelody) {
        // Kept until the confirm dialog's button calls dialogConfirmButtonOnClick.
        positionMelodyToBeDeleted = position
        melodyToDelete = purchasedMelody

        viewState.showConfirmDialog(
            title = resourceManager.getString(R.string.my_melody_confirm_dialog_title),
            description = resourceManager.getString(R.string.my_melody_confirm_dialog_description),
            confirmButtonText = resourceManager.getString(R.string.my_melody_confirm_dialog_button_text)
        )
    }

    fun dialogConfirmButtonOnClick() {
        deletePurchasedMelody(positionMelodyToBeDeleted, melodyToDelete)
    }

    private fun observeAuthResult() {
        authRepository.observeAuthResult {
            // Cancelling login logs out and leaves the screen, whatever request code started it.
            if (it.isCancelled) {
                authRepository.logout {
                    viewState.backToPreviousScreen()
                }
                return@observeAuthResult
            } else {
                // Only the load request is resumed after login. The delete and playlist codes get
                // no follow-up here, so the user repeats that action.
                if (it.requestCode == REQUEST_CODE_LOAD_DATA) {
                    prepareLoadingData()
                    return@observeAuthResult
                }
            }
        }
    }

    private fun deletePurchasedMelody(position: Int, purchasedMelody: PurchasedMelody) {
        // MUZMIX melodies are deleted by their content id, others by the MMP id
        val id =
            if (purchasedMelody.melodyType == "MUZMIX") purchasedMelody.idContent else purchasedMelody.content.idMmp
        val isUserTone =
            purchasedMelody.contentType == "USERTONE"

        val deleteSingle = interactor.deletePurchaseMelody(
            idContent = id,
            ugc = isUserTone
        ).observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(deleteSingle.subscribe({
            // Reloading rebuilds the pager, so the deleted row leaves the list and loadedData is
            // refreshed.
            if (it == "NO_ERROR") {
                prepareLoadingData()

                // Matching is by position, so playback stops only if the deleted row is the last
                // pressed one.
                if (lastPressedPosition == position) {
                    playerManager.stop()
                }

                val deletedMelodyName =
                    "${purchasedMelody.content.titleArtist} - ${purchasedMelody.content.title}"
                viewState.showMessage(
                    resourceManager.getString(
                        R.string.my_melody_delete_success_message,
                        deletedMelodyName
                    )
                )
            } else {
                // Any reply other than NO_ERROR shows the error state.
                viewState.setState(MyMelodiesViewState.ErrorState)
            }
        }, { error ->
            parseError(error) {
                when (it) {
                    // Each refreshed-token result repeats the delete once with the same arguments.
                    Result.ON_TOKEN_REFRESHED -> deletePurchasedMelody(
                        position,
                        purchasedMelody
                    )
                    Result.USER_UNAUTHORIZED_EXCEPTION -> viewState.openAuthScreen(
                        REQUEST_CODE_DELETE_PURCHASE_MELODY
                    )
                    Result.NO_INTERNET_EXCEPTION -> viewState.setState(MyMelodiesViewState.ErrorState)
                    else -> viewState.showErrorRequestDialog(error.localizedMessage)
                }
            }
        }))
    }

    private fun addMelodyToPlayList(purchasedMelody: PurchasedMelody, setForYourself: Boolean) {
        val single = interactor.addMelodyToPlaylist(
            purchasedMelody.content.idMmp,
            purchasedMelody.contentType,
            setForYourself
        ).observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(single.subscribe({
            if (it.error == "NO_ERROR") {
                // indexOf depends on PurchasedMelody equality and gives -1 if the item is not in
                // the current loadedData. The third argument is false here and true in
                // deleteMelodyFromPlayList.
                val purchasedMelodyPosition = myMelodyPagingSource.loadedData.indexOf(purchasedMelody)
                viewState.updateItemInfo(purchasedMelodyPosition, setForYourself, false)
            } else if (it.error == "NOT_ENOUGH_MONEY") {
                viewState.showMessage(resourceManager.getString(R.string.no_money))
            } else {
                Log.d("errorLogTag", "error addMelodyToPlayList: ${it.error}")
                viewState.showMessage(resourceManager.getString(R.string.other_error))
            }
        }, { error ->
            Log.d("errorLogTag", "addMelodyToPlayList error = $error")
            parseError(error) {
                when (it) {
                    // Repeats the same add once the token has been refreshed.
                    Result.ON_TOKEN_REFRESHED -> addMelodyToPlayList(
                        purchasedMelody,
                        setForYourself
                    )
                    Result.USER_UNAUTHORIZED_EXCEPTION -> viewState.openAuthScreen(
                        REQUEST_CODE_ADD_MELODY_TO_PLAYLIST
                    )
                    Result.NO_INTERNET_EXCEPTION -> viewState.setState(MyMelodiesViewState.ErrorState)
                    else -> viewState.showErrorRequestDialog(error.localizedMessage)
                }
            }
        }))
    }

    private fun deleteMelodyFromPlayList(purchasedMelody: PurchasedMelody, deleteForYourself: Boolean) {
        val single = interactor.deleteMelodyFromPlaylist(
            purchasedMelody.content.idMmp,
            purchasedMelody.contentType,
            deleteForYourself
        ).observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(single.subscribe({
            if (it.error == "NO_ERROR") {
                // Same position lookup as in addMelodyToPlayList, with true as the third argument.
                val purchasedMelodyPosition = myMelodyPagingSource.loadedData.indexOf(purchasedMelody)
                viewState.updateItemInfo(purchasedMelodyPosition, deleteForYourself, true)
            } else {
                Log.d("errorLogTag", "deleteMelodyFromPlayList error = ${it.error}")
                viewState.showMessage(resourceManager.getString(R.string.other_error))
            }
        }, { error ->
            Log.d("errorLogTag", "deleteMelodyFromPlayList error = $error")
            parseError(error) {
                when (it) {
                    // Repeats the same removal once the token has been refreshed.
                    Result.ON_TOKEN_REFRESHED -> deleteMelodyFromPlayList(
                        purchasedMelody,
                        deleteForYourself
                    )
                    Result.USER_UNAUTHORIZED_EXCEPTION -> viewState.openAuthScreen(
                        REQUEST_CODE_DELETE_MELODY_FROM_PLAYLIST
                    )
                    Result.NO_INTERNET_EXCEPTION -> viewState.setState(MyMelodiesViewState.ErrorState)
                    else -> viewState.showErrorRequestDialog(error.localizedMessage)
                }
            }
        }))
    }

    private fun observePlayerState() {
        // Any PlayerState other than these three is ignored.
        val disposable = playerManager.observePlayerState {
            when (it) {
                is PlayerState.ErrorState -> viewState.setState(MyMelodiesViewState.ErrorState)
                is PlayerState.StateStopped -> unsubscribePlayerProgress()
                is PlayerState.StateEnded -> {
                    // A preview that plays to its end clears the last pressed row's playing mark.
                    viewState.setItemIsPlaying(lastPressedPosition, false)
                    unsubscribePlayerProgress()
                }
            }
        }

        compositeDisposable.add(disposable)
    }

    private fun observePlayerProgress(position: Int) {
        val progressObservable = playerManager.observePlayerProgress()
        // This subscription is kept outside compositeDisposable and is ended only through
        // unsubscribePlayerProgress.
        playerProgressDisposable = progressObservable.subscribe {
            viewState.updatePlayerProgress(position, it)
        }
    }

    private fun unsubscribePlayerProgress() {
        playerProgressDisposable?.dispose()
        playerProgressDisposable = null
    }

    companion object {
        /**
         * These codes tag auth-screen openings so that observeAuthResult can tell which action
         * asked for login.
         */
        const val REQUEST_CODE_LOAD_DATA = 1
        const val REQUEST_CODE_DELETE_PURCHASE_MELODY = 2
        const val REQUEST_CODE_ADD_MELODY_TO_PLAYLIST = 3
        const val REQUEST_CODE_DELETE_MELODY_FROM_PLAYLIST = 4
    }
}
