/*
 * Declares paged melody and artist searches and a count of matching melodies, each as an RxJava
 * Single; unlike ArtistRepository, page and size have no defaults here.
 */
package com.tortador.kcell.domain.global.repositories

import com.tortador.kcell.domain.global.models.Artist
import com.tortador.kcell.domain.global.models.Melody
import io.reactivex.Single

interface SearchRepository {

    /**
     * msisdn may be null.
     */
    fun findMelodies(text: String, msisdn: String?, page: Int, size: Int): Single<List<Melody>>

    fun findArtistMelodies(
        artistId: Int,
        msisdn: String?,
        page: Int,
        size: Int
    ): Single<List<Melody>>

    fun findArtist(text: String, page: Int, size: Int): Single<List<Artist>>

    fun findSearchMelodyCount(text: String): Single<Int>
}
