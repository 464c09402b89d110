/*
 * Buys a symphony by id with an isRft flag and emits a PurchaseSymphonyDayResult.
 */
package com.tortador.kcell.domain.interactor

import com.tortador.kcell.domain.global.models.PurchaseSymphonyDayResult
import io.reactivex.Single

interface PurchaseSymphonyInteractor {

    fun buySymphony(id: Int, isRft: Boolean): Single<PurchaseSymphonyDayResult>
}
