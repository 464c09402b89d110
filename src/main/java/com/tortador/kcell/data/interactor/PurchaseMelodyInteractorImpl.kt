/*
 * Buys a melody and fetches a single melody's details, sending the stored token for purchases and
 * the stored number for lookups; both requests are subscribed on the io scheduler.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.app_models.ImageSize
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import com.tortador.kcell.domain.global.repositories.PurchaseRepository
import com.tortador.kcell.domain.interactor.PurchaseMelodyInteractor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PurchaseMelodyInteractorImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val purchaseRepository: PurchaseRepository,
    private val melodyRepository: MelodyRepository
) : PurchaseMelodyInteractor {
    /**
     * isRft goes to the repository unchanged; the token is read when buyMelody is called, so a
     * token saved afterwards does not affect an already built Single.
     */
    override fun buyMelody(mmpid: Int, isRft: Boolean): Single<String> =
        purchaseRepository.purchaseMelodyByMMPID(authRepository.getToken(), mmpid, isRft)
            .subscribeOn(Schedulers.io())


    /**
     * Single melody lookups always ask for images of size 320.
     */
    override fun getMelodyById(idMmp: Int): Single<Melody> =
        melodyRepository.getMelodyById(
            idMmp = idMmp,
            msisdn = authRepository.getMSISDN(),
            imgSize = ImageSize.BIG_320x320
        ).subscribeOn(Schedulers.io())
}
