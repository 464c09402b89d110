/*
 * Drives the melody purchase screen: it loads one melody, toggles it as a favorite, plays a
 * preview and runs the purchase. Every result reaches the screen through viewState. The loaded
 * melody is kept in data, and favoriteOnClick, toggleMelody and purchaseMelody do nothing until
 * loadData has succeeded. If the user is not signed in, a purchase opens the auth screen with a
 * request code. The auth observer registered in attachView then resumes the matching purchase.
 * Subscriptions collect in compositeDisposable and are released only in onDestroy; the preview's
 * progress subscription is held apart so it can be swapped on each play.
 */
package com.tortador.kcell.presentation.presenter.melody

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tortador.kcell.R
import com.tortador.kcell.data.network.Language
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.RbtAndRftStatus
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.domain.interactor.PurchaseMelodyInteractor
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.player.PlayerState
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.states.PurchaseMelodyViewState
import com.tortador.kcell.presentation.view.melody.PurchaseMelodyView
import com.tortador.kcell.ui.global.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class PurchaseMelodyPresenter @Inject constructor(
    private val interactor: PurchaseMelodyInteractor,
    private val playerManager: PlayerManager,
    private val authRepository: AuthRepository,
    private val resourceManager: ResourceManager,
    private val remoteConfig: FirebaseRemoteConfig
) : AbsPresenter<PurchaseMelodyView>() {

    /**
     * Request codes are passed to openAuthScreen and matched again in observeAuthResult. Code 0
     * resumes an RBT purchase (isRft = false) and code 1 resumes an RFT purchase (isRft = true).
     * Code 2 has no branch there, so returning from auth after a favorite click does not repeat
     * the click.
     */
    companion object {
        private const val REQUEST_CODE_ADD_FOR_INCOMING_CALL = 0
        private const val REQUEST_CODE_ADD_OUTGOING_CALL = 1
        private const val REQUEST_CODE_FAVORITE = 2
    }

    /**
     * Kept so retryIfNetworkError can repeat the last load; it stays null until loadData is first
     * called.
     */
    private var melodyId: Int? = null
    /**
     * Set only by a successful load; while it is null, the favorite, play and purchase actions
     * return without doing anything.
     */
    private var data: Melody? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Held outside compositeDisposable so each stop or new play can dispose and replace it without
     * touching the other subscriptions.
     */
    private var playerProgressDisposable: Disposable? = null

    /**
     * The auth and player observers are registered on every attach, so auth results and player
     * events are handled only while a view is attached.
     */
    override fun attachView(view: PurchaseMelodyView?) {
        super.attachView(view)
        observeAuthResult()
        observePlayerState()
    }

    override fun detachView(view: PurchaseMelodyView?) {
        super.detachView(view)
        // Playback is stopped when the view leaves, and the icon is reset so a reattached view
        // does not show a stop button.
        if (playerManager.isPlaying()) {
            playerManager.stop()
            viewState.setPlayButtonImage(resourceManager.getDrawable(R.drawable.ic_play_black))
        }
        unsubscribeAuthResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun retryIfNetworkError() {
        super.retryIfNetworkError()
        // With no id to reload, retrying has nothing to fetch, so the screen closes instead.
        if (melodyId == null) viewState.openPreviousScreen() else loadData(melodyId!!)
    }

    fun loadData(melodyId: Int) {
        this.melodyId = melodyId

        viewState.setState(PurchaseMelodyViewState.LoadingState)

        // The result is handled on the main thread because it updates the view and data.
        compositeDisposable.add(interactor.getMelodyById(melodyId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value ->
                data = value
                viewState.setState(PurchaseMelodyViewState.LoadedState(value))
            }, { ex ->
                ex.parseError { result ->
                    when (result) {
                        // A failed load swaps the whole screen to the error state with its retry;
                        // failures other than a lost connection also show a dialog.
                        Result.NO_INTERNET_EXCEPTION ->
                            viewState.setState(PurchaseMelodyViewState.ErrorState)
                        else -> {
                            viewState.setState(PurchaseMelodyViewState.ErrorState)
                            viewState.showErrorRequestDialog(ex.localizedMessage)
                        }
                    }
                }
            }))
    }

    fun favoriteOnClick() {
        // Whether to add or remove is chosen from the favorite flag of the loaded melody; the
        // request runs only once data is set.
        data?.let { data ->
            if (data.favorite) {
                removeMelodyFromFavorite(data.idMmp) { result ->
                    when (result) {
                        Result.SUCCESS ->
                            viewState.setIsFavorite(false)
                        // After a token refresh, the whole click runs again, which repeats the
                        // same request with the new token.
                        Result.ON_TOKEN_REFRESHED ->
                            favoriteOnClick()
                        Result.USER_UNAUTHORIZED_EXCEPTION ->
                            viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                        Result.FORBIDDEN_EXCEPTION ->
                            viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                        Result.SUBSCRIPTION_BLOCKED ->
                            viewState.showMessage(resourceManager.getString(R.string.service_blocked_text))
                        else ->
                            viewState.setState(PurchaseMelodyViewState.ErrorState)
                    }
                }
            } else {
                addMelodyToFavorite(data.idMmp) { result ->
                    when (result) {
                        Result.SUCCESS ->
                            viewState.setIsFavorite(true)
                        Result.ON_TOKEN_REFRESHED ->
                            favoriteOnClick()
                        Result.USER_UNAUTHORIZED_EXCEPTION ->
                            viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                        Result.FORBIDDEN_EXCEPTION ->
                            viewState.openAuthScreen(REQUEST_CODE_FAVORITE)
                        Result.SUBSCRIPTION_BLOCKED ->
                            viewState.showMessage(resourceManager.getString(R.string.service_blocked_text))
                        else ->
                            viewState.setState(PurchaseMelodyViewState.ErrorState)
                    }
                }
            }
        }
    }

    /**
     * isRft selects the service: true checks the RFT status and uses code 1, false checks the RBT
     * status and uses code 0. For example, if the user is signed out and isRft is false, the auth
     * screen opens with code 0. A non-cancelled auth result with code 0 then calls this method
     * again with false.
     */
    fun checkUserStatusAndPurchase(isRft: Boolean) {
        if (!userIsAuth()) {
            viewState.openAuthScreen(if (isRft) REQUEST_CODE_ADD_OUTGOING_CALL else REQUEST_CODE_ADD_FOR_INCOMING_CALL)
            return
        }
        // The non-null assertion assumes that a signed-in user always has an MSISDN; if it is
        // null, this throws before any request is made.
        compositeDisposable.add(authRepository.getProfile(authRepository.getMSISDN()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profile ->
                // RFT purchases depend on the RFT status, RBT purchases on the RBT status
                if (isRft) {
                    // A BLOCKED status shows an explanatory dialog instead of purchasing. Only the
                    // status of the chosen service is checked.
                    if (profile.rftStatus == RbtAndRftStatus.BLOCKED)
                        showServiceBlockedError()
                    else
                        purchaseMelody(true)
                }
                if (!isRft) {
                    if (profile.rbtStatus == RbtAndRftStatus.BLOCKED)
                        showServiceBlockedError()
                    else
                        purchaseMelody(false)
                }
            }, { ex ->
                ex.parseError {
                    when (it) {
                        Result.NO_INTERNET_EXCEPTION -> viewState.setState(PurchaseMelodyViewState.ErrorState)
                        // A refreshed token repeats the profile check rather than the purchase
                        // itself.
                        Result.ON_TOKEN_REFRESHED -> checkUserStatusAndPurchase(isRft)
                        Result.UNKNOWN_EXCEPTION -> viewState.showMessage(resourceManager.getString(R.string.other_error))
                        else -> viewState.showMessage(resourceManager.getString(R.string.other_error))
                    }
                }
            }))
    }

    /**
     * The old progress subscription is cleared first, so at most one is ever active and the
     * progress indicator resets.
     */
    fun toggleMelody() {
        unsubscribePlayerProgress()
        if (playerManager.isPlaying()) {
            viewState.setPlayButtonImage(resourceManager.getDrawable(R.drawable.ic_play_black))
            playerManager.stop()
        } else {
            // Starting playback needs the loaded melody as the media source; before loadData
            // succeeds, a tap only clears the progress.
            data?.let { data ->
                viewState.setPlayButtonImage(resourceManager.getDrawable(R.drawable.ic_stop_black))
                playerManager.setMediaResource(data)
                playerManager.play()
                // Progress is subscribed after play() so the indicator follows this playback.
                observePlayerProgress()
            }
        }
    }

    /**
     * The remote-config key is chosen by the UI language. KZ maps to the "_kk" suffix, and the
     * when covers RU, KZ and EN as an expression.
     */
    val remoteConfigOfferText: String get() {
        return when (resourceManager.getLanguage()) {
            Language.RU -> remoteConfig.getString("purchase_melody_description_ru")
            Language.KZ -> remoteConfig.getString("purchase_melody_description_kk")
            Language.EN -> remoteConfig.getString("purchase_melody_description_en")
        }
    }

    val remoteConfigPriceText: String get() {
        return when (resourceManager.getLanguage()) {
            Language.RU -> remoteConfig.getString("purchase_melody_price_ru")
            Language.KZ -> remoteConfig.getString("purchase_melody_price_kk")
            Language.EN -> remoteConfig.getString("purchase_melody_price_en")
        }
    }

    /**
     * A remote flag that decides whether the view shows the price text.
     */
    val remoteConfigIsShowPrice: Boolean get() {
        return remoteConfig.getBoolean("show_prices")
    }

    /**
     * Navigates back to the previous screen.
     */
    fun infoDialogInvokeCallback() {
        viewState.openPreviousScreen()
    }

    fun moreButtonOnClick() {
        viewState.openAboutServiceScreen()
    }

    private fun showServiceBlockedError() {
        viewState.showInfoDialog(
            title = resourceManager.getString(R.string.service_blocked_error_title),
            message = resourceManager.getString(R.string.service_blocked_error_description)
        )
    }

    private fun purchaseMelody(isRft: Boolean) {
        // A purchase needs the loaded melody's idMmp; without it, nothing is sent.
        val melody = data ?: return
        compositeDisposable.add(interactor.buyMelody(melody.idMmp, isRft)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response) {
                    // The string response code selects the dialog. A null response or an
                    // unrecognized code shows the generic error, and NO_ERROR and WAIT_RESPONSE
                    // both show success, all through showInfoDialogWithCallback. The "already
                    // present" codes and NOT_ENOUGH_MONEY use the plain showInfoDialog. For
                    // example, "PACKET_ALREADY_PRESENT" shows melody_already_exist.
                    null ->
                        viewState.showInfoDialogWithCallback(
                            title = null,
                            message = resourceManager.getString(R.string.other_error)
                        )
                    "NO_ERROR" ->
                        viewState.showInfoDialogWithCallback(
                            title = null,
                            message = resourceManager.getString(R.string.success_buying_melody)
                        )
                    "MELODY_ALREDY_PRESENT" ->
                        viewState.showInfoDialog(
                            title = null,
                            message = resourceManager.getString(R.string.melody_already_exist)
                        )
                    "NOT_ENOUGH_MONEY" ->
                        viewState.showInfoDialog(
                            title = null,
                            message = resourceManager.getString(R.string.no_money)
                        )
                    "BILLING_REQUEST_EXISTS" -> {
                        viewState.showInfoDialog(
                            title = null,
                            message = resourceManager.getString(R.string.request_is_running)
                        )
                    }
                    "MUZMIX_CATEGORY_ALREADY_EXIST" -> {
                        viewState.showInfoDialog(
                            title = null,
                            message = resourceManager.getString(R.string.melody_already_exist)
                        )
                    }

                    "WAIT_RESPONSE" -> {
                        viewState.showInfoDialogWithCallback(
                            title = null,
                            message = resourceManager.getString(R.string.success_buying_melody)
                        )
                    }
                    "PACKET_MELODIES_ALL_EXIST" -> {
                        viewState.showInfoDialog(
                            title = null,
                            message = resourceManager.getString(R.string.melody_already_exist)
                        )
                    }
                    "PACKET_ALREADY_PRESENT" -> {
                        viewState.showInfoDialog(
                            title = null,
                            message = resourceManager.getString(R.string.melody_already_exist)
                        )
                    }
                    else ->
                        viewState.showInfoDialogWithCallback(
                            title = null,
                            message = resourceManager.getString(R.string.other_error)
                        )
                }
            }, { ex ->
                ex.parseError {
                    when (it) {
                        // Losing the connection swaps the whole screen to the error state, the
                        // same state a failed load shows.
                        Result.NO_INTERNET_EXCEPTION -> viewState.setState(PurchaseMelodyViewState.ErrorState)
                        Result.ON_TOKEN_REFRESHED -> purchaseMelody(isRft)
                        // The same isRft-to-code mapping as checkUserStatusAndPurchase is used, so
                        // after signing in, observeAuthResult restarts from the profile check.
                        Result.USER_UNAUTHORIZED_EXCEPTION -> viewState.openAuthScreen(if (isRft) REQUEST_CODE_ADD_OUTGOING_CALL else REQUEST_CODE_ADD_FOR_INCOMING_CALL)
                        else -> viewState.showMessage(resourceManager.getString(R.string.other_error))
                    }
                }
            }))
    }

    private fun observeAuthResult() {
        compositeDisposable.add(authRepository.observeAuthResult { result ->
            if (result.isCancelled) return@observeAuthResult
            when (result.requestCode) {
                REQUEST_CODE_ADD_FOR_INCOMING_CALL -> {
                    checkUserStatusAndPurchase(false)
                }
                REQUEST_CODE_ADD_OUTGOING_CALL -> {
                    checkUserStatusAndPurchase(true)
                }
            }
        })
    }

    private fun unsubscribeAuthResult() {
        authRepository.unsubscribeAuthResult()
    }

    /**
     * When a track ends, the icon and progress are reset here. A stop only clears the progress,
     * because toggleMelody and detachView set the icon themselves. A player error replaces the
     * whole screen with the error state.
     */
    private fun observePlayerState() {
        compositeDisposable.add(playerManager.observePlayerState { state ->
            when (state) {
                is PlayerState.StateEnded -> {
                    viewState.setPlayButtonImage(resourceManager.getDrawable(R.drawable.ic_play_black))
                    unsubscribePlayerProgress()
                }
                is PlayerState.ErrorState ->
                    viewState.setState(PurchaseMelodyViewState.ErrorState)
                is PlayerState.StateStopped -> {
                    unsubscribePlayerProgress()
                }
            }
        })
    }

    /**
     * Every progress value is passed straight to the view. This subscription is not added to
     * compositeDisposable, so only unsubscribePlayerProgress releases it.
     */
    private fun observePlayerProgress() {
        playerProgressDisposable = playerManager.observePlayerProgress().subscribe { progress ->
            viewState.updatePlayerProgress(progress)
        }
    }

    private fun unsubscribePlayerProgress() {
        playerProgressDisposable?.dispose()
        playerProgressDisposable = null
        // Sending null tells the view to clear its progress indicator; this runs even when no
        // subscription was active.
        viewState.updatePlayerProgress(null)
    }
}
