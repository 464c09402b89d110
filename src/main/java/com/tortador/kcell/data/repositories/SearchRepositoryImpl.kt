/*
 * Passes searches for melodies, melody counts, artists and an artist's melodies to SearchService,
 * returning each Single unchanged. A nullable msisdn is forwarded as given.
 */
package com.tortador.kcell.data.repositories

import com.tortador.kcell.data.network.service.SearchService
import com.tortador.kcell.domain.global.models.Artist
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.repositories.SearchRepository
import io.reactivex.Single
import javax.inject.Inject

class SearchRepositoryImpl @Inject constructor(
        private val service: SearchService
) : SearchRepository {

    override fun findMelodies(text: String, msisdn: String?, page: Int, size: Int): Single<List<Melody>> {
        return service.findMelodies(text, msisdn, page, size)
    }

    override fun findSearchMelodyCount(text: String): Single<Int> {
        return service.findSearchMelodyCount(text)
    }

    override fun findArtist(text: String, page: Int, size: Int): Single<List<Artist>> {
        // Unlike ArtistRepositoryImpl.findArtist, this search sends no image format or size, only
        // the text and the paging values.
        return service.findArtist(text, page, size)
    }

    override fun findArtistMelodies(artistId: Int, msisdn: String?, page: Int, size: Int): Single<List<Melody>> {
        return service.findArtistMelodies(artistId, msisdn, page, size)
    }
}
