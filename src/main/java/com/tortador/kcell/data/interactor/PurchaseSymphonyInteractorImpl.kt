/*
 * Buys a symphony-day item by passing the stored auth token, the item id and the isRft flag to the
 * purchase repository, and returns the purchase result as a Single.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.domain.global.models.PurchaseSymphonyDayResult
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.PurchaseRepository
import com.tortador.kcell.domain.interactor.PurchaseSymphonyInteractor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PurchaseSymphonyInteractorImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val purchaseRepository: PurchaseRepository
) : PurchaseSymphonyInteractor {

    override fun buySymphony(id: Int, isRft: Boolean):
            Single<PurchaseSymphonyDayResult> {
        // The token is read when buySymphony is called, not when the Single is subscribed;
        // subscribeOn puts only the subscription on the io scheduler.
        return purchaseRepository.purchaseSymphonyById(
            authRepository.getToken(),
            id,
            isRft
        ).subscribeOn(Schedulers.io())
    }

}
