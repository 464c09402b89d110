/*
 * Answers login state and number queries from AuthRepository, forwards logout with its callback,
 * and checks whether a number has an active service.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.domain.global.models.RbtAndRftStatus
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.interactor.ProfileInteractor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProfileInteractorImpl @Inject constructor(
    private val authRepository: AuthRepository
) : ProfileInteractor {
    override fun isUserLogin() = authRepository.isUserAuth()

    override fun getUserPhoneNumber() = authRepository.getMSISDN()

    override fun logout(callback: () -> Unit) {
        authRepository.logout(callback)
    }

    /**
     * The profile request runs on io; the result is true when rbtStatus or rftStatus equals
     * ACTIVATED or UNBLOCKED, and false for any other pair, e.g. rbtStatus ACTIVATED with any
     * rftStatus gives true. A failing profile request makes the Single fail rather than emit
     * false.
     */
    override fun checkUserHasConnectedService(msisdn: String): Single<Boolean> =
        authRepository.getProfile(msisdn)
            .subscribeOn(Schedulers.io())
            .flatMap { profile ->
                if ((profile.rbtStatus == RbtAndRftStatus.ACTIVATED) || (profile.rbtStatus == RbtAndRftStatus.UNBLOCKED) ||
                    (profile.rftStatus == RbtAndRftStatus.ACTIVATED) || (profile.rftStatus == RbtAndRftStatus.UNBLOCKED)
                ) {
                    Single.just(true)
                } else {
                    Single.just(false)
                }
            }
}
