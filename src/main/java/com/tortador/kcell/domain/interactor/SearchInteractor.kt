/*
 * Runs paged melody and artist-melody searches and builds the search screen model for a text;
 * callers pass only the page, never a page size.
 */
package com.tortador.kcell.domain.interactor

import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.app_models.SearchScreenDataModel
import io.reactivex.Single

interface SearchInteractor {

    fun findMelodies(text: String, page: Int): Single<List<Melody>>

    fun findArtistMelodies(artistId: Int, page: Int): Single<List<Melody>>

    fun search(text: String): Single<SearchScreenDataModel>
}
