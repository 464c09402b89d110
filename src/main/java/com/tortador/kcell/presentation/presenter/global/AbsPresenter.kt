/*
 * Gives every Moxy presenter built on it the shared favorite-melody actions and one mapping from
 * errors to Result codes. The add and remove favorite methods first load the profile by MSISDN and
 * stop with a logout if neither RBT nor RFT is active. Otherwise they call the melody repository
 * with the current token. Failures go through parseError, which turns exceptions into Result codes
 * and, for an unauthorized error, refreshes tokens through updateToken. All Rx work runs on the io
 * scheduler, delivers on the main thread, and is held in one CompositeDisposable that onDestroy
 * disposes.
 */
package com.tortador.kcell.presentation.presenter.global

import android.annotation.SuppressLint
import android.util.Log

import com.tortador.kcell.domain.global.exeption.ForbiddenException
import com.tortador.kcell.domain.global.exeption.NoInternetException
import com.tortador.kcell.domain.global.exeption.TimeOutException
import com.tortador.kcell.domain.global.exeption.UserUnauthorizedException
import com.tortador.kcell.domain.global.models.RbtAndRftStatus
import com.tortador.kcell.domain.global.repositories.RepositoryInjector
import com.tortador.kcell.ui.global.Result

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.EOFException

import moxy.MvpPresenter
import moxy.MvpView

/**
 * Silences the lint warning about ignored Rx subscribe results; each subscription in this class is
 * still added to compositeDisposable.
 */
@SuppressLint("CheckResult")
abstract class AbsPresenter<V : MvpView> : MvpPresenter<V>() {

    companion object {
        const val LOAD_LIMIT = 30
        /**
         * Tag for failure logs; TAG below is used for progress messages such as a successful token
         * refresh.
         */
        const val ERROR_LOG_TAG = "errorLogTag"
        const val TAG = "logTag"
    }

    /**
     * Both repositories are taken from RepositoryInjector when the presenter is built, and the
     * token and login state are read and written through authRepository.
     */
    private val authRepository = RepositoryInjector.authRepository
    private val melodyRepository = RepositoryInjector.melodyRepository
    /**
     * Holds every subscription this class starts, including the nested favorite and token
     * requests. Once onDestroy disposes it, RxJava disposes any later add at once, so requests
     * started after that never deliver.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Open hook for subclasses; the base version does nothing.
     */
    open fun retryIfNetworkError() {}

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Acts as the gate for both favorite actions, and parseError checks the same repository flag
     * before trying a token refresh.
     */
    fun userIsAuth():Boolean{
        return authRepository.isUserAuth()
    }

    /**
     * Adds melody id to favorites in two steps, a profile check and then the request. A user who
     * is not logged in gets USER_UNAUTHORIZED_EXCEPTION at once, on the calling thread. Otherwise
     * the Result arrives later on the main thread.
     */
    fun addMelodyToFavorite(id:Int,callback:(Result)->Unit){
        if (userIsAuth()) {
            // getMSISDN must be non-null for a logged-in user; the !! throws synchronously here,
            // before any Rx work starts.
            compositeDisposable.add(authRepository.getProfile(authRepository.getMSISDN()!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    // neither RBT nor RFT is active: the subscription is blocked
                    if ((profile.rbtStatus != RbtAndRftStatus.ACTIVATED && profile.rbtStatus != RbtAndRftStatus.UNBLOCKED)
                        && (profile.rftStatus != RbtAndRftStatus.ACTIVATED && profile.rftStatus != RbtAndRftStatus.UNBLOCKED)
                    ){
                        // The Result is sent only from logout's completion callback. Example:
                        // rbtStatus UNBLOCKED with any rftStatus skips this branch, because one
                        // active service is enough.
                        authRepository.logout {
                            callback.invoke(Result.SUBSCRIPTION_BLOCKED)
                        }
                        // Returns from the subscribe lambda only, so no favorite request is sent
                        // for a blocked subscription.
                        return@subscribe
                    }
                    // The favorite request joins compositeDisposable too, so onDestroy cancels it.
                    compositeDisposable.add(melodyRepository.addMelodyToFavorite(authRepository.getToken(),id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            callback.invoke(Result.SUCCESS)
                        }, { error ->
                            Log.d(ERROR_LOG_TAG, "error add melody to Favorite = $error")
                            // parseError may first refresh tokens. ON_TOKEN_REFRESHED then means
                            // the tokens were renewed but the melody was not added, so the caller
                            // has to repeat the action.
                            parseError(error) { result ->
                                when (result) {
                                    Result.NO_INTERNET_EXCEPTION-> {
                                        callback.invoke(Result.NO_INTERNET_EXCEPTION)
                                    }
                                    // Timeouts reach the view as NO_INTERNET_EXCEPTION, the same
                                    // as inside parseError.
                                    Result.TIMEOUT_EXCEPTION-> {
                                        callback.invoke(Result.NO_INTERNET_EXCEPTION)
                                    }
                                    // A forbidden answer logs the user out before the view is
                                    // told.
                                    Result.FORBIDDEN_EXCEPTION->{
                                        authRepository.logout {
                                            callback.invoke(Result.FORBIDDEN_EXCEPTION)
                                        }
                                    }
                                    Result.USER_UNAUTHORIZED_EXCEPTION -> {
                                        callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
                                    }
                                    Result.ON_TOKEN_REFRESHED -> {
                                        callback.invoke(Result.ON_TOKEN_REFRESHED)
                                    }
                                    else -> {
                                        // Of the codes parseError produces, only UNKNOWN_EXCEPTION
                                        // reaches this branch, and it is passed on unchanged.
                                        Log.d(ERROR_LOG_TAG, "updateToken callback unknown error = $error")
                                        callback.invoke(result)
                                    }

                                }
                            }
                        }))
                }, {
                    // Any profile load failure, whatever its type, becomes NO_INTERNET_EXCEPTION.
                    // It skips parseError, so it never triggers a token refresh.
                    callback.invoke(Result.NO_INTERNET_EXCEPTION)
                })
            )

        }else{
            callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
        }
    }

    /**
     * Same profile gate and Result mapping as addMelodyToFavorite, but it calls
     * removeMelodyFromFavorite on the melody repository and does not log the request error.
     */
    fun removeMelodyFromFavorite(id:Int,callback: (Result) -> Unit){
        if (userIsAuth()) {
            compositeDisposable.add(authRepository.getProfile(authRepository.getMSISDN()!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    // neither RBT nor RFT is active: the subscription is blocked
                    if ((profile.rbtStatus != RbtAndRftStatus.ACTIVATED && profile.rbtStatus != RbtAndRftStatus.UNBLOCKED)
                        && (profile.rftStatus != RbtAndRftStatus.ACTIVATED && profile.rftStatus != RbtAndRftStatus.UNBLOCKED)
                    ){
                        // With neither RBT nor RFT ACTIVATED or UNBLOCKED, the user is logged out
                        // and nothing is removed.
                        authRepository.logout {
                            callback.invoke(Result.SUBSCRIPTION_BLOCKED)
                        }
                        return@subscribe
                    }
                    // The favorite request joins compositeDisposable too, so onDestroy cancels it.
                    compositeDisposable.add(melodyRepository.removeMelodyFromFavorite(authRepository.getToken(),id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // SUCCESS is reported only after the repository call completes without
                            // error.
                            callback.invoke(Result.SUCCESS)
                        }, { error ->
                            parseError(error) { result ->
                                when (result) {
                                    Result.NO_INTERNET_EXCEPTION -> {
                                        callback.invoke(Result.NO_INTERNET_EXCEPTION)
                                    }
                                    Result.TIMEOUT_EXCEPTION -> {
                                        callback.invoke(Result.NO_INTERNET_EXCEPTION)
                                    }
                                    Result.FORBIDDEN_EXCEPTION -> {
                                        authRepository.logout {
                                            callback.invoke(Result.FORBIDDEN_EXCEPTION)
                                        }
                                    }
                                    Result.USER_UNAUTHORIZED_EXCEPTION -> {
                                        callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
                                    }
                                    Result.ON_TOKEN_REFRESHED -> {
                                        callback.invoke(Result.ON_TOKEN_REFRESHED)
                                    }
                                    else -> {
                                        Log.d(ERROR_LOG_TAG, "updateToken callback unknown error = $error")
                                        callback.invoke(result)
                                    }
                                }

                            }
                        }))
                }, {
                    // As in the add flow, every profile load error maps to NO_INTERNET_EXCEPTION.
                    callback.invoke(Result.NO_INTERNET_EXCEPTION)
                })
            )
        }else{
            callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
        }
    }

    /**
     * The extension's receiver becomes its first JVM parameter, giving it the same JVM signature
     * as parseError(Throwable, callback), so it needs its own JVM name to compile.
     */
    @JvmName("parseThrowable")
    fun Throwable.parseError(callback: (Result) -> Unit) = parseError(this, callback)

    /**
     * Maps a Throwable to one Result passed to callback. Some branches answer at once, while
     * others answer only after logout or a token refresh finishes. Example: a TimeOutException
     * gives NO_INTERNET_EXCEPTION, and an IllegalStateException falls to UNKNOWN_EXCEPTION.
     */
    fun parseError(error: Throwable, callback: (Result) -> Unit){
        Log.d("myLog","PARSE_ERROR e = $error")
        when (error) {
            is NoInternetException -> {
                callback.invoke(Result.NO_INTERNET_EXCEPTION)
            }
            is EOFException -> {
                // An EOFException is handled as a lost session: logout first, then
                // USER_UNAUTHORIZED_EXCEPTION.
                authRepository.logout {
                    callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
                }
            }
            is TimeOutException -> {
                callback.invoke(Result.NO_INTERNET_EXCEPTION)
            }
            is ForbiddenException -> {
                // parseError itself does not log out on a forbidden error; the favorite flows do
                // that when they receive this code.
                callback.invoke(Result.FORBIDDEN_EXCEPTION)
            }
            is UserUnauthorizedException -> {
                // A refresh is tried only while the user counts as logged in; a logged-out user
                // gets USER_UNAUTHORIZED_EXCEPTION at once.
                if (authRepository.isUserAuth()) {
                    updateToken { result ->
                        when (result) {
                            Result.NO_INTERNET_EXCEPTION-> {
                                callback.invoke(Result.NO_INTERNET_EXCEPTION)
                            }
                            Result.TIMEOUT_EXCEPTION-> {
                                callback.invoke(Result.NO_INTERNET_EXCEPTION)
                            }
                            Result.USER_UNAUTHORIZED_EXCEPTION -> {
                                callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
                            }
                            // Success here only means new tokens were stored; the request that
                            // failed is not sent again.
                            Result.ON_TOKEN_REFRESHED -> {
                                Log.d(TAG,"onTokenRefreshed")
                                callback.invoke(Result.ON_TOKEN_REFRESHED)
                            }
                            else -> {
                                Log.d(ERROR_LOG_TAG, "updateToken callback unknown error = $error")
                                callback.invoke(Result.UNKNOWN_EXCEPTION)
                            }
                        }
                    }
                } else {
                    callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
                }
            }
            else -> {
                Log.d(ERROR_LOG_TAG, "unknown error = $error")
                callback.invoke(Result.UNKNOWN_EXCEPTION)
            }
        }
    }

    /**
     * Sends the stored refresh token, saves the returned access and refresh tokens, and reports
     * ON_TOKEN_REFRESHED. Every failure is reduced to NO_INTERNET_EXCEPTION or
     * USER_UNAUTHORIZED_EXCEPTION.
     */
    private fun updateToken(callback: (Result) -> Unit) {
        Log.d("myLog","UPDATE_TOKEN()")
        // getTokenRefresh must be non-null here; the !! throws on the calling thread before the
        // request starts.
        compositeDisposable.add(authRepository.updateToken(authRepository.getTokenRefresh()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token ->
                    Log.d(TAG,"updateToken success")
                    // Both tokens are stored before the callback runs, so anything the callback
                    // starts reads the new values from authRepository.
                    authRepository.setToken(token.accessToken)
                    authRepository.setTokenRefresh(token.refreshToken)
                    callback.invoke(Result.ON_TOKEN_REFRESHED)
            }, { error ->
                Log.d(ERROR_LOG_TAG,"update_token error $error")
                when (error) {
                    is NoInternetException -> {
                        callback.invoke(Result.NO_INTERNET_EXCEPTION)
                    }
                    is TimeOutException -> {
                        callback.invoke(Result.NO_INTERNET_EXCEPTION)
                    }
                    is ForbiddenException -> {
                        // A forbidden refresh counts as lost authorization, whereas parseError
                        // returns FORBIDDEN_EXCEPTION for the same exception type; this method
                        // performs no logout.
                        callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
                    }
                    is UserUnauthorizedException -> {
                        callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
                    }
                    else -> {
                        // Unrecognized refresh failures also end as USER_UNAUTHORIZED_EXCEPTION,
                        // not UNKNOWN_EXCEPTION.
                        Log.d(ERROR_LOG_TAG,"update_token unknown error $error")
                        callback.invoke(Result.USER_UNAUTHORIZED_EXCEPTION)
                    }
                }
            })
        )
    }
}
