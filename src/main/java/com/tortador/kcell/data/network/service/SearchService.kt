/*
 * Declares search endpoints: melodies by text, with a separate total count, artists by text and
 * one artist's melodies. It reaches the artists and artists/{id}/melodies paths also used by
 * ArtistService, but sends no image format or size.
 */
package com.tortador.kcell.data.network.service

import com.tortador.kcell.domain.global.models.Artist
import com.tortador.kcell.domain.global.models.Melody
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchService {

    /**
     * A null msisdn is dropped from the query; findSearchMelodyCount takes only the text, so the
     * count request carries no msisdn at all.
     */
    @GET("search/melodies")
    fun findMelodies(
        @Query("text") text: String,
        @Query("msisdn") msisdn: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<List<Melody>>

    @GET("search/melodies/count")
    fun findSearchMelodyCount(@Query("text") text: String): Single<Int>

    @GET("artists")
    fun findArtist(
        @Query("text") text: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<List<Artist>>

    @GET("artists/{id}/melodies")
    fun findArtistMelodies(
        @Path("id") artistId: Int,
        @Query("msisdn") msisdn: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<List<Melody>>

    companion object {
        fun create(retrofit: Retrofit): SearchService = retrofit.create(SearchService::class.java)
    }
}
