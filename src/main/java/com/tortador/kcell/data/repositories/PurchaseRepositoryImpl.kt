/*
 * Sends purchase requests for packages, symphony items and single melodies to PurchaseService. It
 * passes the caller's nullable token and the isRft flag through and returns the service's Single
 * unchanged.
 */
package com.tortador.kcell.data.repositories

import com.tortador.kcell.data.network.service.PurchaseService
import com.tortador.kcell.domain.global.models.PurchaseSymphonyDayResult
import com.tortador.kcell.domain.global.repositories.PurchaseRepository
import io.reactivex.Single
import javax.inject.Inject

class PurchaseRepositoryImpl @Inject constructor(private val purchaseService: PurchaseService): PurchaseRepository {
    override fun purchasePackageById(token: String?, id: Int, isRft: Boolean): Single<String> {
        // isRft is passed by name, so any service parameter it skips over keeps its declared
        // default.
        return purchaseService.purchasePackageById(token, id, isRft = isRft)
    }

    override fun purchaseSymphonyById(token: String?, id: Int, isRft: Boolean): Single<PurchaseSymphonyDayResult> {
        return purchaseService.purchaseSymphonyById(token, id, isRft = isRft)
    }

    override fun purchaseMelodyByMMPID(token: String?, mmpid: Int, isRft: Boolean): Single<String> {
        return purchaseService.purchaseMelodyByMMPID(token, mmpid, isRft = isRft)
    }
}
