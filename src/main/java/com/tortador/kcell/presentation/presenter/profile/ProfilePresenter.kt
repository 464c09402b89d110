/*
 * Drives the profile screen. On attach it checks the login and service status and starts listening
 * for auth results, and on detach it cancels both. A logged-in user with the service connected
 * sees their phone number; otherwise the view is sent to the auth screen. A no-internet error sets
 * an error state, any other error shows a dialog, and retryIfNetworkError reruns the check.
 */
package com.tortador.kcell.presentation.presenter.profile

import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.interactor.ProfileInteractor
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.states.ProfileViewState
import com.tortador.kcell.presentation.view.profile.ProfileView
import com.tortador.kcell.ui.global.Result
import com.tortador.kcell.util.watcher.PhoneNumberTextWatcher
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ProfilePresenter @Inject constructor(
    private val profileInteractor: ProfileInteractor,
    private val authRepository: AuthRepository
) : AbsPresenter<ProfileView>() {

    /**
     * Holds the in-flight profile-check subscription; checkProfile overwrites it and detachView
     * disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * Passed as the request code each time this presenter opens the auth screen.
     */
    private val emptyRequestCode = 0

    /**
     * One watcher lives as long as the presenter and reaches the view through
     * getNumberTextWatcher.
     */
    private val phoneNumberTextWatcher = PhoneNumberTextWatcher()

    override fun attachView(view: ProfileView) {
        super.attachView(view)

        checkProfile()

        observeAuthResult()
    }

    override fun detachView(view: ProfileView) {
        super.detachView(view)

        // Stays null if checkProfile took the logged-out branch, hence the safe call.
        disposable?.dispose()

        unsubscribeAuthResult()
    }

    fun getNumberTextWatcher(): PhoneNumberTextWatcher = phoneNumberTextWatcher

    override fun retryIfNetworkError() {
        super.retryIfNetworkError()

        checkProfile()
    }

    fun logoutButtonOnClick() {
        // The auth screen opens only once logout invokes its callback.
        profileInteractor.logout {
            viewState.openAuthScreen(emptyRequestCode)
        }
    }

    fun favoritesOnClick() {
        viewState.openFavoriteMelodyScreen()
    }

    fun myMelodyOnClick() {
        viewState.openMyMelodyScreen()
    }

    fun aboutServiceOnClick() {
        viewState.openAboutServiceScreen()
    }

    /**
     * Подписывается на результат авторизации
     * Если авторизация была отменена, переслать пользователя на главные основной экран
     */
    private fun observeAuthResult() {
        authRepository.observeAuthResult {
            if (it.isCancelled)
                viewState.openMainScreen()
        }
    }

    /**
     * Отписывается от результата авторизации
     */
    private fun unsubscribeAuthResult() {
        authRepository.unsubscribeAuthResult()
    }

    private fun checkProfile() {
        if (profileInteractor.isUserLogin()) {
            // Loading is set before the request starts, so the view has a state while it waits.
            viewState.setState(ProfileViewState.LoadingState)

            // Precondition: when isUserLogin is true, getMSISDN must return a value, or !! throws
            // here.
            val msisdn: String = authRepository.getMSISDN()!!

            // Results are moved to the main thread before they touch viewState. A false result
            // means the service is not connected, which sends the user to auth.
            disposable = profileInteractor.checkUserHasConnectedService(msisdn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        val userPhoneNumber = profileInteractor.getUserPhoneNumber()
                        viewState.setState(ProfileViewState.AuthorizedState(userPhoneNumber!!))
                    } else
                        viewState.openAuthScreen(emptyRequestCode)
                }, {
                    // Only NO_INTERNET_EXCEPTION switches to ErrorState; any other value shows a
                    // dialog with the throwable's localized message.
                    parseError(it) { error ->
                        when (error) {
                            Result.NO_INTERNET_EXCEPTION -> viewState.setState(ProfileViewState.ErrorState)
                            else -> viewState.showErrorRequestDialog(it.localizedMessage)
                        }
                    }
                })
        } else {
            // A user who is not logged in skips the request and goes straight to the auth screen.
            viewState.openAuthScreen(emptyRequestCode)
        }
    }
}
