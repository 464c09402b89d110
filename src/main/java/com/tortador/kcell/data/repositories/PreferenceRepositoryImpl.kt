/*
 * Keeps app launch and session state in SharedPreferences under fixed keys. Most reads are
 * synchronous. isFirstStart and increaseAndGetLaunchAppCount wrap a read-then-write in
 * Single.fromCallable, so they run only when subscribed. Every write uses apply(), which saves to
 * disk in the background while later reads in the same process see the new value at once.
 */
package com.tortador.kcell.data.repositories

import android.content.SharedPreferences
import com.tortador.kcell.domain.global.repositories.PreferencesRepository
import io.reactivex.Single
import javax.inject.Inject

class PreferenceRepositoryImpl @Inject constructor(private val preferences: SharedPreferences) : PreferencesRepository {

    companion object {
        private const val IS_FIRST_START = "isFirstStart"
        private const val LAUNCH_APP_COUNT_KEY = "launchAppKey"
        private const val TOKEN = "token"
        private const val TOKEN_REFRESH = "tokenRefresh"
        private const val USER_RATE_APP_KEY = "userRateApp"
        private const val MSISDN = "msisdn"
        private const val IS_AUTH = "isAuth"
        private const val AUTH_CODE = "authCode"
    }

    /**
     * Reads the flag with a default of true and then stores false, so the first subscription emits
     * true and each one after it emits false.
     */
    override fun isFirstStart() = Single.fromCallable {
        val isFirstStart = preferences.getBoolean(IS_FIRST_START, true)
        preferences.edit().putBoolean(IS_FIRST_START, false).apply()
        return@fromCallable isFirstStart
    }!!


    /**
     * Returns 0 without touching the counter once the user has rated the app. Otherwise it
     * increments and stores the count, so a stored 2 becomes 3 and 3 is emitted.
     */
    override fun increaseAndGetLaunchAppCount() = Single.fromCallable {
        val isUserRateApp = preferences.getBoolean(USER_RATE_APP_KEY, false)
        if (isUserRateApp)
            return@fromCallable 0

        val launchAppCount = preferences.getInt(LAUNCH_APP_COUNT_KEY, 0) + 1
        preferences.edit().putInt(LAUNCH_APP_COUNT_KEY, launchAppCount).apply()
        return@fromCallable launchAppCount
    }!!

    override fun resetLaunchAppCount() {
        preferences.edit().putInt(LAUNCH_APP_COUNT_KEY, 0).apply()
    }

    override fun setUserRatedApp(rate: Boolean) {
        preferences.edit().putBoolean(USER_RATE_APP_KEY, rate).apply()
    }

    override fun saveToken(token: String?) {
        // Storing null removes the key, so getToken then returns its null default.
        preferences.edit().putString(TOKEN, token).apply()
    }

    override fun getToken() = preferences.getString(TOKEN, null)


    override fun saveMSISDN(msisdn: String?) {
        preferences.edit().putString(MSISDN, msisdn).apply()
    }

    override fun getMSISDN() = preferences.getString(MSISDN, null)


    override fun saveTokenRefresh(tokenRefresh: String?) {
        preferences.edit().putString(TOKEN_REFRESH, tokenRefresh).apply()
    }

    override fun getTokenRefresh(): String? {
        return preferences.getString(TOKEN_REFRESH, null)
    }


    override fun setUserIsAuth(isAuth: Boolean) {
        preferences.edit().putBoolean(IS_AUTH, isAuth).apply()
    }

    override fun isUserAuth(): Boolean {
        return preferences.getBoolean(IS_AUTH, false)
    }


    override fun saveAuthCode(code: String?) {
        preferences.edit().putString(AUTH_CODE, code).apply()
    }

    override fun getAuthCode(): String? = preferences.getString(AUTH_CODE, null)


}
