/*
 * Declares login, token refresh, profile and SMS-password calls as Singles, stored credentials,
 * and an AuthResult stream that setAuthResult feeds and observeAuthResult delivers to a Consumer.
 */
package com.tortador.kcell.domain.global.repositories

import com.tortador.kcell.domain.global.models.AuthResult
import com.tortador.kcell.domain.global.models.OAuth2AccessToken
import com.tortador.kcell.domain.global.models.Profile
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface AuthRepository {

    fun login(username: String, password: String): Single<OAuth2AccessToken>
    fun updateToken(tokenRefresh: String): Single<OAuth2AccessToken>
    fun getProfile(msisdn: String): Single<Profile>
    fun generateSMSPassword(msisdn: String): Single<String>
    fun isUserAuth(): Boolean
    fun setUserIsAuth(isAuth: Boolean): Unit
    /**
     * The callback is optional and defaults to null.
     */
    fun logout(callback: (() -> Unit)? = null)
    fun setAuthResult(authResult: AuthResult)
    /**
     * The caller keeps the returned Disposable to end this one subscription.
     */
    fun observeAuthResult(consumer: Consumer<AuthResult>): Disposable
    fun unsubscribeAuthResult()


    /**
     * setToken accepts null, yet getToken returns a non-null String, unlike the nullable getters
     * for MSISDN, refresh token and auth code.
     */
    fun setToken(token: String?)
    fun getToken(): String
    fun setMSISDN(msisdn: String?)
    fun getMSISDN(): String?
    fun setTokenRefresh(tokenRefresh: String?)
    fun getTokenRefresh(): String?
    fun setAuthCode(code: String?)
    fun getAuthCode(): String?

}
