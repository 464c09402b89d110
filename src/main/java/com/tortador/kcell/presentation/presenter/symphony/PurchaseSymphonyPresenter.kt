/*
 * Shows a symphony of the day handed in through setData, previews its first melody with a
 * play/stop icon and progress, and buys it for incoming or outgoing calls. A purchase runs
 * checkUserStatusAndPurchase, which opens the auth screen for an anonymous user, then fetches the
 * profile, checks the matching status and calls purchaseSymphony, which maps the server's error
 * code to a dialog. A successful login reported to observeAuthResult starts
 * checkUserStatusAndPurchase again with the matching isRft. Offer and price texts are read from
 * remote config for the app language.
 */
package com.tortador.kcell.presentation.presenter.symphony

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tortador.kcell.R
import com.tortador.kcell.data.network.Language
import com.tortador.kcell.domain.global.models.RbtAndRftStatus
import com.tortador.kcell.domain.global.models.SymphonyDay
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.domain.interactor.PurchaseSymphonyInteractor
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.player.PlayerState
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.states.PurchaseSymphonyViewState
import com.tortador.kcell.presentation.view.symphony.PurchaseSymphonyView
import com.tortador.kcell.remote_config.RemoteConfigKey
import com.tortador.kcell.ui.global.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState

/**
 * Presenter for buying a symphony of the day as a ringback (incoming call) or RFT (outgoing call)
 * tone: previews its first melody and runs the purchase after an auth and status check.
 */
@InjectViewState
class PurchaseSymphonyPresenter @Inject constructor(
    private val interactor: PurchaseSymphonyInteractor,
    private val playerManager: PlayerManager,
    private val resourceManager: ResourceManager,
    private val authRepository: AuthRepository,
    private val remoteConfig: FirebaseRemoteConfig
) : AbsPresenter<PurchaseSymphonyView>() {

    /**
     * Request codes tag each auth-screen launch so observeAuthResult knows which purchase to
     * restart.
     */
    companion object {
        private const val REQUEST_CODE_ADD_FOR_INCOMING_CALL = 0
        private const val REQUEST_CODE_ADD_OUTGOING_CALL = 1
    }

    /**
     * Null until setData; preview and purchase do nothing while it is null.
     */
    private var data: SymphonyDay? = null
    /**
     * Holds the auth, player-state, profile and purchase subscriptions; it is disposed only in
     * onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart so the preview progress can be dropped on stop or end without touching the other
     * subscriptions.
     */
    private var playerProgressDisposable: Disposable? = null

    override fun attachView(view: PurchaseSymphonyView?) {
        super.attachView(view)
        observeAuthResult()
        // The auth observer is released in detachView; the player-state observer stays in
        // compositeDisposable until onDestroy.
        observePlayerState()
    }

    override fun detachView(view: PurchaseSymphonyView?) {
        super.detachView(view)
        // Stopping here resets the icon to play, so a reattached view does not show a stop icon
        // for a silent player.
        if (playerManager.isPlaying()) {
            playerManager.stop()
            viewState.setPlayButtonIcon(resourceManager.getDrawable(R.drawable.ic_play_black))
        }
        authRepository.unsubscribeAuthResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        playerProgressDisposable?.dispose()
    }

    /**
     * The symphony comes from the screen's arguments, so a retry shows it again without a request.
     */
    override fun retryIfNetworkError() {
        super.retryIfNetworkError()
        // If setData was never called, a retry shows nothing new.
        data?.let { viewState.setState(PurchaseSymphonyViewState.LoadedState(it)) }
    }

    fun setData(symphonyDay: SymphonyDay) {
        data = symphonyDay
        viewState.setState(PurchaseSymphonyViewState.LoadedState(symphonyDay))
    }

    fun getLocalizedTitle(data: SymphonyDay): String {
        // Takes the first translation whose language id matches the app language, otherwise the
        // tag's own title, e.g. with the app in KZ and no KZ entry it returns tag.title.
        return data.tag.langs.filter { it.idLanguage == resourceManager.getLanguage().id }
            .getOrNull(0)?.title ?: data.tag.title
    }

    val remoteConfigOfferText: String get() {
        // The language is read on every access, so after a language change the next read returns
        // the text for the new language.
        return when (resourceManager.getLanguage()) {
            Language.RU -> remoteConfig.getString(RemoteConfigKey.purchaseSymphonyDescriptionRU)
            Language.KZ -> remoteConfig.getString(RemoteConfigKey.purchaseSymphonyDescriptionKZ)
            Language.EN -> remoteConfig.getString(RemoteConfigKey.purchaseSymphonyDescriptionEN)
        }
    }

    val remoteConfigPriceText: String get() {
        return when (resourceManager.getLanguage()) {
            Language.RU -> remoteConfig.getString(RemoteConfigKey.purchaseSymphonyPriceRU)
            Language.KZ -> remoteConfig.getString(RemoteConfigKey.purchaseSymphonyPriceKZ)
            Language.EN -> remoteConfig.getString(RemoteConfigKey.purchaseSymphonyPriceEN)
        }
    }

    /**
     * Read from remote config on every access, like the two texts above.
     */
    val remoteConfigIsShowPrice: Boolean get() = remoteConfig.getBoolean(RemoteConfigKey.showPrice)

    fun infoDialogInvokeCallback() {
        viewState.openPreviousScreen()
    }

    fun moreButtonOnClick() {
        viewState.openAboutServiceScreen()
    }

    /**
     * Previews the symphony's first melody, or stops the preview if it is playing.
     */
    fun melodyOnClick() {
        // On both paths the progress subscription is dropped and the view's progress set to null
        // first.
        unsubscribePlayerProgress()
        // The choice follows the player's state, not which melody it holds.
        if (playerManager.isPlaying()) {
            viewState.setPlayButtonIcon(resourceManager.getDrawable(R.drawable.ic_play_black))
            playerManager.stop()
        } else {
            // With no melodies the tap does nothing beyond the progress reset.
            data?.melodies?.getOrNull(0)?.let { melody ->
                viewState.setPlayButtonIcon(resourceManager.getDrawable(R.drawable.ic_stop_black))
                playerManager.setMediaResource(melody)
                playerManager.play()
                observePlayerProgress()
            }
        }
    }

    fun checkUserStatusAndPurchase(isRft: Boolean) {
        // An anonymous user gets the auth screen with the code for isRft, and observeAuthResult
        // restarts this check after a successful login.
        if (!userIsAuth()) {
            viewState.openAuthScreen(if (isRft) REQUEST_CODE_ADD_OUTGOING_CALL else REQUEST_CODE_ADD_FOR_INCOMING_CALL)
            return
        }
        // The profile of the current number is fetched off the main thread and handled on it.
        compositeDisposable.add(authRepository.getProfile(authRepository.getMSISDN()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profile ->
                // RFT purchases depend on the RFT status, RBT purchases on the RBT status
                val status = if (isRft) profile.rftStatus else profile.rbtStatus
                // A blocked status stops the purchase and shows an info dialog; any other status
                // goes on to buy.
                if (status == RbtAndRftStatus.BLOCKED)
                    showServiceBlockedError()
                else
                    purchaseSymphony(isRft)
            }, { ex ->
                ex.parseError {
                    when (it) {
                        Result.NO_INTERNET_EXCEPTION -> viewState.setState(PurchaseSymphonyViewState.ErrorState)
                        // After a token refresh the whole check runs again with the same isRft.
                        Result.ON_TOKEN_REFRESHED -> checkUserStatusAndPurchase(isRft)
                        else -> viewState.showMessage(resourceManager.getString(R.string.other_error))
                    }
                }
            }))
    }

    private fun showServiceBlockedError() {
        // Uses the dialog without a callback, so the user stays on this screen.
        viewState.showInfoDialog(
            resourceManager.getString(R.string.service_blocked_error_title),
            resourceManager.getString(R.string.service_blocked_error_description)
        )
    }

    /**
     * Success and pending results close the screen when their dialog is dismissed; "already
     * owned", "no money" and "pending request" keep the user here.
     */
    private fun purchaseSymphony(isRft: Boolean) {
        // Without a symphony the purchase returns silently.
        val symphonyDay = data ?: return
        // Buys by the tag's id; unknown error codes use the same callback dialog as success, not
        // the plain one.
        compositeDisposable.add(interactor.buySymphony(symphonyDay.tag.idTag, isRft)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.error) {
                    "NO_ERROR", "WAIT_RESPONSE" ->
                        viewState.showInfoDialogWithCallback(null, resourceManager.getString(R.string.success_buying_melody))
                    "MELODY_ALREDY_PRESENT", "MUZMIX_CATEGORY_ALREADY_EXIST",
                    "PACKET_MELODIES_ALL_EXIST", "PACKET_ALREADY_PRESENT" ->
                        viewState.showInfoDialog(null, resourceManager.getString(R.string.melody_already_exist))
                    "NOT_ENOUGH_MONEY" ->
                        viewState.showInfoDialog(null, resourceManager.getString(R.string.no_money))
                    "BILLING_REQUEST_EXISTS" ->
                        viewState.showInfoDialog(null, resourceManager.getString(R.string.request_is_running))
                    else ->
                        viewState.showInfoDialogWithCallback(null, resourceManager.getString(R.string.other_error))
                }
            }, { ex ->
                ex.parseError {
                    when (it) {
                        Result.NO_INTERNET_EXCEPTION -> viewState.setState(PurchaseSymphonyViewState.ErrorState)
                        Result.ON_TOKEN_REFRESHED -> purchaseSymphony(isRft)
                        // Here the auth screen gets the same code as in
                        // checkUserStatusAndPurchase, so after login the status check runs again
                        // before the purchase.
                        Result.USER_UNAUTHORIZED_EXCEPTION -> viewState.openAuthScreen(if (isRft) REQUEST_CODE_ADD_OUTGOING_CALL else REQUEST_CODE_ADD_FOR_INCOMING_CALL)
                        else -> viewState.showMessage(resourceManager.getString(R.string.other_error))
                    }
                }
            }))
    }

    private fun observeAuthResult() {
        compositeDisposable.add(authRepository.observeAuthResult { result ->
            if (result.isCancelled) return@observeAuthResult
            // Code 0 restarts the incoming-call purchase and code 1 the outgoing one; other codes
            // are ignored.
            when (result.requestCode) {
                REQUEST_CODE_ADD_FOR_INCOMING_CALL -> checkUserStatusAndPurchase(false)
                REQUEST_CODE_ADD_OUTGOING_CALL -> checkUserStatusAndPurchase(true)
            }
        })
    }

    private fun observePlayerState() {
        compositeDisposable.add(playerManager.observePlayerState { state ->
            when (state) {
                is PlayerState.StateEnded -> {
                    // On a natural end the icon returns to play, since no tap reset it.
                    viewState.setPlayButtonIcon(resourceManager.getDrawable(R.drawable.ic_play_black))
                    unsubscribePlayerProgress()
                }
                is PlayerState.ErrorState ->
                    viewState.setState(PurchaseSymphonyViewState.ErrorState)
                is PlayerState.StateStopped -> {
                    // A stop only drops progress; melodyOnClick and detachView set the icon
                    // themselves.
                    unsubscribePlayerProgress()
                }
            }
        })
    }

    private fun observePlayerProgress() {
        // Each subscribe replaces the field; melodyOnClick drops the old subscription before
        // calling this.
        playerProgressDisposable = playerManager.observePlayerProgress().subscribe { progress ->
            viewState.updatePlayerProgress(progress)
        }
    }

    private fun unsubscribePlayerProgress() {
        playerProgressDisposable?.dispose()
        playerProgressDisposable = null
        // Null is passed after every unsubscribe, including the one at the start of each
        // melodyOnClick.
        viewState.updatePlayerProgress(null)
    }
}
