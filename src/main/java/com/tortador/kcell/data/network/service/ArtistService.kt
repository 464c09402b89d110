/*
 * Declares Retrofit endpoints for one artist's melodies, their count and a text search over
 * artists; create turns the interface into a client, and each call gives an RxJava Single that
 * emits one parsed body or an error.
 */
package com.tortador.kcell.data.network.service

import com.tortador.kcell.domain.global.models.Artist
import com.tortador.kcell.domain.global.models.Melody
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ArtistService {

    @GET("artists/{id}/melodies")
    fun getArtistMelodies(
        @Path("id") idArtist: Int,
        @Query("imgFormat") imgFormat: String,
        @Query("imgSize") imgSize: Int,
        @Query("msisdn") msisdn: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<List<Melody>>

    /**
     * Returns a bare number; with the size passed to getArtistMelodies it gives the page count,
     * e.g. 45 melodies at size 20 make 3 pages.
     */
    @GET("artists/{id}/melodies/count")
    fun getArtistMelodiesCount(@Path("id") artistId: Int): Single<Int>

    @GET("artists")
    fun findArtist(
        @Query("text") text: String,
        @Query("imgFormat") imgFormat: String,
        @Query("imgSize") imgSize: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<List<Artist>>

    companion object {
        // Retrofit builds the implementation from the annotations; base URL, converters and call
        // adapters come from the passed instance, which needs an RxJava call adapter for the
        // Single return types.
        fun create(retrofit: Retrofit): ArtistService = retrofit.create(ArtistService::class.java)
    }
}
