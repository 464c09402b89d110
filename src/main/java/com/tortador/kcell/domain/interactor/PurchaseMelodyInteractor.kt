/*
 * Buys a melody by MMP id with an isRft flag and fetches a melody by id, both as Singles.
 */
package com.tortador.kcell.domain.interactor

import com.tortador.kcell.domain.global.models.Melody
import io.reactivex.Single

interface PurchaseMelodyInteractor {

    fun buyMelody(mmpid: Int, isRft: Boolean): Single<String>
    fun getMelodyById(idMmp: Int): Single<Melody>
}
