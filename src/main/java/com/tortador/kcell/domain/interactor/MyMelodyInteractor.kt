/*
 * Declares the purchased-melody use cases: paged purchases, deleting a purchase, adding or
 * removing a playlist melody, and a paging source for the list. The calls that mirror
 * MelodyRepository omit its token, and the purchase list also omits channel and language.
 */
package com.tortador.kcell.domain.interactor

import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.domain.global.models.ResultPlaylist
import com.tortador.kcell.paging.paging_source.MyMelodiesPagingSource
import io.reactivex.Single

interface MyMelodyInteractor {
    fun getPurchasedMelody(limit: Int, page: Int): Single<List<PurchasedMelody>>
    fun deletePurchaseMelody(idContent: Int, ugc: Boolean): Single<String>

    fun addMelodyToPlaylist(
        id: Int,
        contentType: String,
        setForYourself: Boolean
    ): Single<ResultPlaylist>

    /**
     * deleteForYourself defaults to true here as well.
     */
    fun deleteMelodyFromPlaylist(
        id: Int,
        contentType: String,
        deleteForYourself: Boolean = true
    ): Single<ResultPlaylist>

    fun getMyMelodiesPagingSource(): MyMelodiesPagingSource
}
