/*
 * Combines network authentication with stored session state. Login, token refresh, profile and SMS
 * password requests go to AuthService. The token, refresh token, MSISDN, auth code and auth flag
 * are read and written through PreferencesRepository. An in-memory BehaviorSubject passes the
 * latest AuthResult on to observers. Because setAuthResult replaces that subject,
 * observeAuthResult must be called after it to receive the value. logout clears every stored
 * session field.
 */
package com.tortador.kcell.data.repositories

import com.tortador.kcell.data.network.service.AuthService
import com.tortador.kcell.domain.global.models.AuthResult
import com.tortador.kcell.domain.global.models.OAuth2AccessToken
import com.tortador.kcell.domain.global.models.Profile
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.PreferencesRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authService: AuthService,
    private val preferencesRepository: PreferencesRepository
) : AuthRepository {

    /**
     * Holds the latest AuthResult. Each setAuthResult call assigns a new subject, so a
     * subscription made before that call stays on the old subject and gets no new value.
     */
    private var authSubject: BehaviorSubject<AuthResult> = BehaviorSubject.create()

    override fun login(username: String, password: String): Single<OAuth2AccessToken> {
        return authService.getToken(username, password)
    }

    override fun updateToken(tokenRefresh: String): Single<OAuth2AccessToken> {
        return authService.refreshToken(tokenRefresh)
    }

    override fun setAuthResult(authResult: AuthResult) {
        // A fresh subject replaces one that unsubscribeAuthResult may have completed, so a later
        // result can still be emitted.
        authSubject = BehaviorSubject.create()
        authSubject.onNext(authResult)
    }

    override fun observeAuthResult(consumer: Consumer<AuthResult>): Disposable {
        return authSubject.subscribe(consumer)
    }

    override fun unsubscribeAuthResult() {
        // Completes the current subject, which ignores any further onNext until setAuthResult
        // creates a new one.
        authSubject.onComplete()
    }

    override fun setToken(token: String?) {
        preferencesRepository.saveToken(token)
    }

    override fun getToken(): String {
        // Adds the Bearer scheme in front of the stored token so callers can use the result
        // directly as an Authorization header value.
        return "Bearer ${preferencesRepository.getToken()}"
    }

    override fun setMSISDN(msisdn: String?) {
        preferencesRepository.saveMSISDN(msisdn)
    }

    override fun getMSISDN(): String? = preferencesRepository.getMSISDN()

    override fun setTokenRefresh(tokenRefresh: String?) {
        preferencesRepository.saveTokenRefresh(tokenRefresh)
    }

    override fun getTokenRefresh(): String? {
        return preferencesRepository.getTokenRefresh()
    }

    override fun isUserAuth(): Boolean {
        return preferencesRepository.isUserAuth()
    }

    override fun setUserIsAuth(isAuth: Boolean) {
        preferencesRepository.setUserIsAuth(isAuth)
    }

    override fun setAuthCode(code: String?) {
        preferencesRepository.saveAuthCode(code)
    }

    override fun getAuthCode(): String? = preferencesRepository.getAuthCode()


    override fun logout(callback: (() -> Unit)?) {
        // Clears the auth flag first and then each stored credential, and runs the optional
        // callback only at the end, so the callback sees a logged-out state.
        setUserIsAuth(false)
        setToken(null)
        setTokenRefresh(null)
        setMSISDN(null)
        setAuthCode(null)
        callback?.invoke()
    }

    override fun getProfile(msisdn: String): Single<Profile> {
        return authService.getProfile(msisdn)
    }

    override fun generateSMSPassword(msisdn: String): Single<String> {
        return authService.generateSMSPassword(msisdn)
    }

}
