/*
 * Declares the auth use cases: login and token refresh, profile and SMS-password lookup as
 * Singles, and direct saving of the token, refresh token, auth code, number and signed-in flag.
 */
package com.tortador.kcell.domain.interactor

import com.tortador.kcell.domain.global.models.AuthResult
import com.tortador.kcell.domain.global.models.OAuth2AccessToken
import com.tortador.kcell.domain.global.models.Profile
import io.reactivex.Single

interface AuthInteractor {

    fun login(username: String, password: String): Single<OAuth2AccessToken>
    fun updateToken(tokenRefresh: String): Single<OAuth2AccessToken>

    fun getToken(): String
    fun getTokenRefresh(): String?
    fun saveToken(token: String)
    fun saveTokenRefresh(tokenRefresh: String)
    fun saveAuthCode(code: String)
    fun setUserIsAuth(isAuth: Boolean)
    fun getProfile(msisdn: String): Single<Profile>
    fun generateSMSPassword(msisdn: String): Single<String>
    fun setAuthResult(authResult: AuthResult)
    fun saveNumber(number: String)
}
