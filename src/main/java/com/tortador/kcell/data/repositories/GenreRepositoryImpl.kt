/*
 * A thin pass-through from the GenreRepository interface to GenreService that returns each service
 * Single unchanged.
 */
package com.tortador.kcell.data.repositories

import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.data.network.service.GenreService
import com.tortador.kcell.domain.global.models.Genre
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.repositories.GenreRepository
import io.reactivex.Single
import javax.inject.Inject

class GenreRepositoryImpl @Inject constructor(
    private val service: GenreService
) : GenreRepository {


    override fun getGenres(lang: String): Single<List<Genre>> = service.getGenres(lang)

    override fun getGenreById(genreId: Int, lang: String): Single<Genre> {
        return service.getGenreById(genreId, lang)
    }

                                    /* Melodies */
    override fun getGenreMelodies(
        idGenre: GenreIds,
        imgFormat: String, imgSize: Int,
        msisdn: String?, page: Int, size: Int,
        sort: String
    ): Single<List<Melody>> {
        // The GenreIds value is reduced to its id field before the call, so the service gets a
        // plain identifier. The nullable msisdn and the sort string are forwarded untouched.
        return service.getGenreMelodies(idGenre.id, imgFormat, imgSize, msisdn, page, size, sort)
    }

}
