/*
 * Checks sign-in state, logs out with a required callback, checks for a connected service by
 * MSISDN, and returns the phone number.
 */
package com.tortador.kcell.domain.interactor

import io.reactivex.Single

interface ProfileInteractor {

    fun isUserLogin(): Boolean
    fun logout(callback: () -> Unit)
    fun checkUserHasConnectedService(msisdn: String): Single<Boolean>
    fun getUserPhoneNumber(): String?
}
