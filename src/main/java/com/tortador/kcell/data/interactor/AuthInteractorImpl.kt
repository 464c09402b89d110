/*
 * Implements AuthInteractor as a thin layer over AuthRepository. Calls that return a Single
 * (login, token update, profile, SMS password) get the repository's Single with subscription moved
 * to the io scheduler, so subscribing from the main thread does not run the work there. The token,
 * refresh token, number, auth code and auth flag getters and setters run synchronously on the
 * caller's thread.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.domain.global.models.AuthResult
import com.tortador.kcell.domain.global.models.OAuth2AccessToken
import com.tortador.kcell.domain.global.models.Profile
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.interactor.AuthInteractor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthInteractorImpl @Inject constructor(
    private val authRepository: AuthRepository
) : AuthInteractor {
    /**
     * subscribeOn only affects subscription; nothing is sent until the caller subscribes.
     */
    override fun login(username: String, password: String): Single<OAuth2AccessToken> =
        authRepository.login(username, password).subscribeOn(Schedulers.io())

    override fun updateToken(tokenRefresh: String): Single<OAuth2AccessToken> =
        authRepository.updateToken(tokenRefresh).subscribeOn(Schedulers.io())

    override fun saveTokenRefresh(tokenRefresh: String) {
        authRepository.setTokenRefresh(tokenRefresh)
    }

    /**
     * Nullable, unlike getToken, which is declared non-null.
     */
    override fun getTokenRefresh(): String? = authRepository.getTokenRefresh()

    override fun saveToken(token: String) {
        authRepository.setToken(token)
    }

    override fun getToken(): String {
        return authRepository.getToken()
    }

    override fun saveNumber(number: String) {
        authRepository.setMSISDN(number)
    }

    override fun setUserIsAuth(isAuth: Boolean) {
        authRepository.setUserIsAuth(isAuth)
    }

    override fun saveAuthCode(code: String) {
        authRepository.setAuthCode(code)
    }

    override fun setAuthResult(authResult: AuthResult) {
        authRepository.setAuthResult(authResult)
    }

    override fun getProfile(msisdn: String): Single<Profile> =
        authRepository.getProfile(msisdn).subscribeOn(Schedulers.io())

    override fun generateSMSPassword(msisdn: String): Single<String> =
        authRepository.generateSMSPassword(msisdn).subscribeOn(Schedulers.io())
}
