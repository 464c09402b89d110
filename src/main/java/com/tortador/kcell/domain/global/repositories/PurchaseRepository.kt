/*
 * Declares purchases of a package, a symphony and a melody by id, each taking a nullable token and
 * an isRft flag.
 */
package com.tortador.kcell.domain.global.repositories

import com.tortador.kcell.domain.global.models.PurchaseSymphonyDayResult
import io.reactivex.Single

interface PurchaseRepository {

    fun purchasePackageById(token: String?, id: Int , isRft: Boolean): Single<String>
    /**
     * Only this purchase emits a model rather than a String.
     */
    fun purchaseSymphonyById(token: String?, id: Int , isRft: Boolean): Single<PurchaseSymphonyDayResult>
    fun purchaseMelodyByMMPID(token: String?, mmpid: Int , isRft: Boolean): Single<String>
}
