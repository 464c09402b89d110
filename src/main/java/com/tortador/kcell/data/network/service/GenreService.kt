/*
 * Declares endpoints for the genre list, a single genre and a page of a genre's melodies, each
 * sending lang with the request. The melody call takes a nullable msisdn, which Retrofit leaves
 * out of the query string when it is null.
 */
package com.tortador.kcell.data.network.service

import com.tortador.kcell.domain.global.models.Genre
import com.tortador.kcell.domain.global.models.Melody
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GenreService {

    @GET("genres")
    fun getGenres(@Query("lang") lang: String): Single<List<Genre>>

    @GET("genres/{id}")
    fun getGenreById(@Path("id") genreId: Int, @Query("lang") lang: String): Single<Genre>

    /** page is a page number, size the page length; sort is "field asc|desc". */
    @GET("genres/{id}/melodies")
    fun getGenreMelodies(
        @Path("id") idGenre: Int,
        @Query("imgFormat") imgFormat: String,
        @Query("imgSize") imgSize: Int,
        @Query("msisdn") msisdn: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): Single<List<Melody>>

    companion object {
        fun create(retrofit: Retrofit): GenreService = retrofit.create(GenreService::class.java)
    }
}
