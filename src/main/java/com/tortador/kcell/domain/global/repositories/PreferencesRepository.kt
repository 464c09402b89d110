/*
 * Declares stored app settings: credentials (token, refresh token, auth code, MSISDN), the
 * signed-in and rated-app flags, and a launch counter. Most calls return at once; only the launch
 * count and the first-start check come back as Singles.
 */
package com.tortador.kcell.domain.global.repositories

import io.reactivex.Single

interface PreferencesRepository {

    fun getToken(): String?
    fun getTokenRefresh(): String?
    fun getAuthCode(): String?
    fun getMSISDN(): String?

    fun saveMSISDN(msisdn: String?): Unit
    fun saveToken(token: String?): Unit
    fun saveAuthCode(code: String?): Unit
    fun saveTokenRefresh(tokenRefresh: String?): Unit
    fun setUserIsAuth(isAuth: Boolean): Unit
    fun isUserAuth(): Boolean
    fun setUserRatedApp(rate: Boolean): Unit
    /**
     * The counter is read through a Single.
     */
    fun increaseAndGetLaunchAppCount(): Single<Int>
    fun resetLaunchAppCount(): Unit
    fun isFirstStart(): Single<Boolean>


    companion object {
        // Name of the app preferences file.
        const val APP_PREFS_FILE_NAME = "appPreferences"
    }
}
