/*
 * Buys a package by reading the stored auth token and passing it, with the package id and isRft
 * flag, to the purchase repository.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.PurchaseRepository
import com.tortador.kcell.domain.interactor.PurchasePackageInteractor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PurchasePackageInteractorImpl @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
    private val authRepository: AuthRepository
) : PurchasePackageInteractor {

    override fun purchasePackageById(id: Int, isRft: Boolean): Single<String> {
        // getToken runs at call time on the caller's thread; only the subscription to the
        // repository Single moves to the io scheduler.
        return purchaseRepository.purchasePackageById(authRepository.getToken(), id, isRft)
            .subscribeOn(Schedulers.io())
    }
}
