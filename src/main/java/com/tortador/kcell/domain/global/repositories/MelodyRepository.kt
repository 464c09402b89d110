/*
 * Declares catalogue calls (popular melodies, lookup by id, main banners) and account calls for
 * purchases, favourites and playlists, all as RxJava Singles. The account calls take a nullable
 * token as their first argument, while the catalogue calls take an msisdn or no argument.
 */
package com.tortador.kcell.domain.global.repositories

import com.tortador.kcell.domain.global.models.MainBanner
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.domain.global.models.ResultPlaylist
import io.reactivex.Single

interface MelodyRepository {

    /**
     * Only msisdn has a default; page and size must always be passed.
     */
    fun getPopularMelodies(msisdn: String = "", page: Int, size: Int): Single<List<Melody>>

    fun getMelodyById(idMmp: Int, msisdn: String?, imgSize: Int?): Single<Melody>

    fun getMainMelodyBanner(): Single<List<MainBanner>>

    /**
     * Purchases are paged by limit and page, not size, and also take a channel number and a
     * language.
     */
    fun getPurchasedMelody(
        token: String?,
        channel: Int,
        lang: String,
        limit: Int,
        page: Int
    ): Single<List<PurchasedMelody>>

    /**
     * Both favourite calls emit a plain String rather than a model.
     */
    fun addMelodyToFavorite(token: String?, idMmp: Int): Single<String>
    fun removeMelodyFromFavorite(token: String?, idMmp: Int): Single<String>

    fun getFavoritesMelody(token: String?, page: Int, size: Int): Single<List<Melody>>

    fun deletePurchaseMelody(token: String?, idContent: Int, ugc: Boolean): Single<String>

    fun addMelodyToPlaylist(
        token: String?,
        id: Int,
        contentType: String,
        setForYourself: Boolean
    ): Single<ResultPlaylist>


    /**
     * deleteForYourself defaults to true, whereas setForYourself in addMelodyToPlaylist has no
     * default and must be given.
     */
    fun deleteMelodyFromPlaylist(
        token: String?,
        id: Int,
        contentType: String,
        deleteForYourself: Boolean = true
    ): Single<ResultPlaylist>
}
