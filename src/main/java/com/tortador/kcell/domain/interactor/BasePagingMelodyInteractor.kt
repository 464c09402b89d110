/*
 * Builds paging sources for four melody lists: an artist's melodies, favourites, search results
 * and one genre. Each call takes only the key that picks its list (artist id, searched text or
 * GenreIds); favourites need no key.
 */
package com.tortador.kcell.domain.interactor

import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.paging.paging_source.ArtistMelodyPagingSource
import com.tortador.kcell.paging.paging_source.FavoritePagingSource
import com.tortador.kcell.paging.paging_source.GenrePagingSource
import com.tortador.kcell.paging.paging_source.SearchedMelodyPagingSource

interface BasePagingMelodyInteractor {

    fun getArtistMelodyPagingSource(artistId: Int): ArtistMelodyPagingSource
    fun getFavoriteMelodyPagingSource(): FavoritePagingSource
    fun getSearchedMelodyPagingSource(searchedText: String): SearchedMelodyPagingSource
    fun getGenrePagingSource(idGenre: GenreIds): GenrePagingSource
}
