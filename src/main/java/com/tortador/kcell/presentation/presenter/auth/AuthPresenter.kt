/*
 * Drives a login flow that takes a phone number first and then an SMS code. validateNumber keeps
 * only the digits and checks the length and operator code. It then fetches the profile and, when
 * either service status is activated or unblocked, requests an SMS code through sendSms, which
 * switches the view to SMS input on success. validateSms logs in with the stored phoneNumber,
 * saves the tokens, the number and an AuthResult carrying requestCode, and then returns to the
 * previous screen. All subscriptions share one CompositeDisposable that onDestroy disposes, and
 * every result is handled on the main thread.
 */
package com.tortador.kcell.presentation.presenter.auth

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tortador.kcell.R
import com.tortador.kcell.data.network.Language
import com.tortador.kcell.domain.global.exeption.BlockedForDayException
import com.tortador.kcell.domain.global.exeption.NoInternetException
import com.tortador.kcell.domain.global.exeption.TooManyRequestsMinorException
import com.tortador.kcell.domain.global.exeption.UserUnauthorizedException
import com.tortador.kcell.domain.global.models.AuthResult
import com.tortador.kcell.domain.global.models.RbtAndRftStatus
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.domain.interactor.AuthInteractor
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.states.AuthViewState
import com.tortador.kcell.presentation.view.auth.AuthView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class AuthPresenter @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val resourceManager: ResourceManager,
    private val remoteConfig: FirebaseRemoteConfig
) : AbsPresenter<AuthView>() {

    /**
     * Holds every network subscription so that onDestroy can dispose them together; once it is
     * disposed, any subscription added later is disposed immediately.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Sent back inside AuthResult on success and on close; it stays 0 until setRequestCode is
     * called.
     */
    private var requestCode: Int? = 0
    /**
     * Read by validateSms for login, so it must be set by a successful SMS request first; until
     * then it is empty.
     */
    private var phoneNumber: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The view always starts in the number input state.
        viewState.setState(AuthViewState.InputNumberState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here drops any pending request, so no callback reaches a destroyed view.
        compositeDisposable.dispose()
    }

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    fun validateNumber(number: String) {
        // Only digits are kept; for example, "+7 (700) 000-00-00" becomes "77000000000", which is
        // 11 digits.
        val number = number.filter { it.isDigit() }
        when {
            number.isEmpty() -> {
                viewState.setState(
                    AuthViewState.ErrorInputNumberState(
                        resourceManager.getString(
                            R.string.phoneInputNumberError
                        )
                    )
                )
            }

            // Fewer than 11 digits, such as 10, gets a length error here, while numbers longer
            // than 11 digits pass on to the operator check.
            number.length < 11 -> {
                viewState.setState(
                    AuthViewState.ErrorInputNumberState(
                        resourceManager.getString(
                            R.string.phone_number_length_error_message
                        )
                    )
                )
            }

            // Profile lookup runs only for numbers with an accepted operator code.
            checkInputPhoneNumber(number) -> {
                // The profile decides whether an SMS is sent at all, and the result is handled on
                // the main thread.
                compositeDisposable.add(authInteractor
                    .getProfile(number)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        // Any one of these four status matches is enough to proceed.
                        if (it.rbtStatus == RbtAndRftStatus.ACTIVATED ||
                            it.rbtStatus == RbtAndRftStatus.UNBLOCKED ||
                            it.rftStatus == RbtAndRftStatus.ACTIVATED ||
                            it.rftStatus == RbtAndRftStatus.UNBLOCKED
                        ) {
                            sendSms(number)
                            // Also set inside sendSms on NO_ERROR, so the number is in place
                            // before the user can submit a code.
                            phoneNumber = number;
                        } else {
                            viewState.showInfoDialog(
                                resourceManager.getString(R.string.service_is_blocked_error_title),
                                resourceManager.getString(R.string.service_is_blocked_error_description)
                            )
                        }
                    }, {
                        // Any failure to fetch the profile, including a network error, shows the
                        // same blocked-service dialog as an inactive status.
                        viewState.showInfoDialog(
                            resourceManager.getString(R.string.service_is_blocked_error_title),
                            resourceManager.getString(R.string.service_is_blocked_error_description)
                        )
                    }))
            }

            else -> {
                // Reached when the number has 11 or more digits but its operator code is not in
                // the accepted list.
                viewState.setState(
                    AuthViewState.ErrorInputNumberState(
                        resourceManager.getString(
                            R.string.phone_input_another_operator_error
                        )
                    )
                )
            }
        }
    }

    fun validateSms(smsCode: String) {
        if (smsCode.isEmpty()) {
            viewState.emptyPassword()
        } else {
            // Logs in with the number stored by the SMS step; on success, both tokens, the number
            // and the auth flag are saved before the screen closes.
            compositeDisposable.add(
                authInteractor
                    .login(phoneNumber, smsCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ token ->
                        authInteractor.saveToken(token.accessToken)
                        authInteractor.saveTokenRefresh(token.refreshToken)
                        authInteractor.saveNumber(phoneNumber)
                        authInteractor.setUserIsAuth(true)
                        // A successful login sends false as the second AuthResult value, and
                        // closeButtonOnClick sends true.
                        authInteractor.setAuthResult(AuthResult(requestCode, false))
                        viewState.backToPreviousScreen()
                    }, { throwable: Throwable ->
                             when (throwable) {
                            is NoInternetException -> {
                                viewState.showMessage(resourceManager.getString(R.string.no_internet))
                            }
                            is UserUnauthorizedException -> {
                                viewState.wrongPassword()
                            }
                            is TooManyRequestsMinorException -> {
                                viewState.showMessage(resourceManager.getString(R.string.blocked_for_5_min))
                            }
                            is BlockedForDayException -> {
                                viewState.showMessage(resourceManager.getString(R.string.blocked_for_day))
                            }
                            else -> {
                                // Any other exception type shows the generic error message.
                                viewState.showMessage(resourceManager.getString(R.string.other_error))
                            }
                        }
                    })
            )
        }
    }



    //region CALLBACK
    fun changePhoneNumberOnClick() {
        // Returns to number input but leaves phoneNumber unchanged until a new SMS request
        // succeeds.
        viewState.setState(AuthViewState.InputNumberState)
    }

    fun moreButtonOnClick() {
        viewState.openAboutScreen()
    }

    val authDescriptionText: String get() {
        // This when has no else branch, so it must cover every Language value, and each new
        // language needs its own remote config key.
        return when (resourceManager.getLanguage()) {
            Language.RU -> remoteConfig.getString("auth_description_ru")
            Language.KZ -> remoteConfig.getString("auth_description_kk")
            Language.EN -> remoteConfig.getString("auth_description_en")
        }

    }

    fun closeButtonOnClick() {
        // Closing reports true as the second AuthResult value, alongside the current requestCode.
        authInteractor.setAuthResult(AuthResult(requestCode, true))
        viewState.backToPreviousScreen()
    }
    //endregion

    //region PRIVATE FUNC
    private fun checkInputPhoneNumber(rawNumber: String): Boolean {
        // The guard keeps substring in range for shorter input, even though validateNumber already
        // rejects fewer than 11 digits.
        if (rawNumber.length < 11) return false
        // Characters 1 to 3 are the operator code, so "77001234567" is checked as "700" against
        // the accepted codes, which are reloaded on each call.
        return resourceManager.getStringArray(R.array.valid_phone_number_code).toList()
            .contains(rawNumber.substring(1..3))
    }

    private fun sendSms(rawNumber: String) {
        compositeDisposable.add(authInteractor.generateSMSPassword(rawNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any status string not listed below is ignored and the view stays as it is.
                when (it) {
                    "NO_ERROR" -> {
                        phoneNumber = rawNumber
                        viewState.setState(AuthViewState.InputSmsState)
                    }

                    "AUTHORIZATION_BLOCKED_FOR_DAY" -> {
                        viewState.showMessage(
                            resourceManager.getString(R.string.blocked_for_day)
                        )
                    }

                    "AUTHORIZATION_BLOCKED" -> {
                        viewState.showMessage(
                            resourceManager.getString(R.string.blocked_for_5_min)
                        )
                    }

                    "PROFILE_NOT_FOUND" -> {
                        viewState.showInfoDialog(
                            resourceManager.getString(R.string.service_is_blocked_error_title),
                            resourceManager.getString(R.string.service_is_blocked_error_description)
                        )
                    }
                }
            }, {
                // Any error from the SMS request is shown as no internet, whatever its cause.
                viewState.noInternet()
            }))
    }
    //endregion

}
