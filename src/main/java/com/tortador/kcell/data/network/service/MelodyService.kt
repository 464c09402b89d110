/*
 * Declares the melody endpoints: popular melodies, one melody, the main banner, and the
 * token-bound favorites, purchases and playlist with their add and delete calls. Favorites and
 * playlist each have a POST and a DELETE on the same path, so the HTTP method alone tells adding
 * from removing.
 */
package com.tortador.kcell.data.network.service

import com.tortador.kcell.domain.global.models.MainBanner
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.domain.global.models.ResultPlaylist
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Calls with a token act for the subscriber the token was issued to; String answers are
 * ResponseResult names.
 */
interface MelodyService {

    @GET("melodies/popular")
    fun getPopularMelodies(
        @Query("msisdn") msisdn: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<List<Melody>>

    /**
     * token becomes the Authorization header; Retrofit skips a header whose value is null, so a
     * null token sends the call with no Authorization header at all.
     */
    @POST("favorites/{id}")
    fun addMelodyToFavorite(@Header("Authorization") token: String?, @Path("id") idMmp: Int): Single<String>

    @DELETE("favorites/{id}")
    fun removeMelodyFromFavorite(@Header("Authorization") token: String?, @Path("id") idMmp: Int): Single<String>

    @GET("banners/main")
    fun getMainMelodyBanner(): Single<List<MainBanner>>

    /**
     * msisdn and imgSize are nullable; either one that is null is left out of the query string.
     */
    @GET("melodies/{id}")
    fun getMelodyById(
        @Path("id") idMmp: Int,
        @Query("msisdn") msisdn: String?,
        @Query("imgSize") imgSize: Int?
    ): Single<Melody>

    @GET("favorites")
    fun getFavoritesMelody(
        @Header("Authorization") token: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<List<Melody>>

    /**
     * Pages by limit and page, not by the size and page used by the other lists here.
     */
    @GET("purchases")
    fun getPurchasedMelody(
        @Header("Authorization") token: String?,
        @Query("channel") channel: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Single<List<PurchasedMelody>>

    @DELETE("purchases/{id}")
    fun deletePurchaseMelody(
        @Header("Authorization") token: String?,
        @Path("id") idContent: Int,
        @Query("ugc") ugc: Boolean
    ): Single<String>

    /**
     * Answers with a parsed ResultPlaylist rather than a ResponseResult name, as
     * deleteMelodyFromPlaylist does.
     */
    @POST("playlist")
    fun addMelodyToPlaylist(
        @Header("Authorization") token: String?,
        @Query("contentType") contentType: String,
        @Query("id") id: Int,
        @Query("forYourself") setForYourself: Boolean
    ): Single<ResultPlaylist>

    /**
     * Takes id before contentType, the reverse of addMelodyToPlaylist, so named arguments avoid
     * swapping them.
     */
    @DELETE("playlist")
    fun deleteMelodyFromPlaylist(
        @Header("Authorization") token: String?,
        @Query("id") id: Int,
        @Query("contentType") contentType: String,
        @Query("forYourself") deleteForYourself: Boolean
    ): Single<ResultPlaylist>

    companion object {
        fun create(retrofit: Retrofit): MelodyService = retrofit.create(MelodyService::class.java)
    }
}
