/*
 * Gives the domain layer artist data by passing each call straight to the injected ArtistService
 * and returning its Single unchanged, so paging, image parameters, errors and threading all come
 * from that service.
 */
package com.tortador.kcell.data.repositories

import com.tortador.kcell.data.network.service.ArtistService
import com.tortador.kcell.domain.global.models.Artist
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.repositories.ArtistRepository
import io.reactivex.Single
import javax.inject.Inject

class ArtistRepositoryImpl @Inject constructor(
        private val service: ArtistService
) : ArtistRepository {

    /**
     * The page and size values go to the service exactly as given, and this class does no range
     * checks on them.
     */
    override fun getArtistMelodies(idArtist: Int, imgFormat: String, imgSize: Int, msisdn: String, page: Int, size: Int): Single<List<Melody>> {
        return service.getArtistMelodies(idArtist, imgFormat, imgSize, msisdn, page, size)
    }

    override fun getArtistMelodiesCount(artistId: Int): Single<Int> {
        return service.getArtistMelodiesCount(artistId)
    }

    override fun findArtist(text: String, imgFormat: String, imgSize: Int, page: Int, size: Int): Single<List<Artist>> {
        return service.findArtist(text, imgFormat, imgSize, page, size)
    }
}
