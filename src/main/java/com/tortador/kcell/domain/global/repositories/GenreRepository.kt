/*
 * Declares genre listing, single-genre lookup and paged genre melodies, each as an RxJava Single;
 * both genre queries take a language code.
 */
package com.tortador.kcell.domain.global.repositories

import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.domain.global.models.Genre
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.app_models.ImageSize
import io.reactivex.Single

interface GenreRepository {

    fun getGenres(lang: String): Single<List<Genre>>

    fun getGenreById(genreId: Int, lang: String): Single<Genre>

    /**
     * The defaults request the first page of 15 melodies as png at ImageSize.SMALL_80x80, sorted
     * by 'id_mmp desc'; msisdn may be null or empty.
     */
    fun getGenreMelodies(
        idGenre: GenreIds,
        imgFormat: String = "png",
        imgSize: Int = ImageSize.SMALL_80x80,
        msisdn: String? = "",
        page: Int = 0,
        size: Int = 15,
        sort: String = "id_mmp desc"
    ): Single<List<Melody>>

}
