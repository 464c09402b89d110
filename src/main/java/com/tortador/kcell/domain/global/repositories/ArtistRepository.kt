/*
 * Declares artist search and an artist's melodies, each as an RxJava Single that emits one result
 * or an error; the melody count has its own call.
 */
package com.tortador.kcell.domain.global.repositories

import com.tortador.kcell.domain.global.models.Artist
import com.tortador.kcell.domain.global.models.Melody
import io.reactivex.Single

interface ArtistRepository {

    fun findArtist(
        text: String,
        imgFormat: String = "png",
        imgSize: Int = 200,
        page: Int = 0,
        size: Int = 15
    ): Single<List<Artist>>

    fun getArtistMelodiesCount(artistId: Int): Single<Int>

    /**
     * Same defaults as findArtist: first page (0) of 15, png images at size 200; msisdn defaults
     * to an empty string.
     */
    fun getArtistMelodies(
        idArtist: Int,
        imgFormat: String = "png",
        imgSize: Int = 200,
        msisdn: String = "",
        page: Int = 0,
        size: Int = 15
    ): Single<List<Melody>>
}
