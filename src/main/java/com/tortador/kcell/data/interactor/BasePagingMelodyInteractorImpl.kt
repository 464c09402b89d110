/*
 * Builds the paging sources for melodies by genre, favorites, artist and search text from the
 * injected repositories. Each call returns a new instance, so no paging state is shared between
 * calls.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.GenreRepository
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import com.tortador.kcell.domain.global.repositories.SearchRepository
import com.tortador.kcell.domain.interactor.BasePagingMelodyInteractor
import com.tortador.kcell.paging.paging_source.ArtistMelodyPagingSource
import com.tortador.kcell.paging.paging_source.FavoritePagingSource
import com.tortador.kcell.paging.paging_source.GenrePagingSource
import com.tortador.kcell.paging.paging_source.SearchedMelodyPagingSource
import javax.inject.Inject

class BasePagingMelodyInteractorImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val genreRepository: GenreRepository,
    private val melodyRepository: MelodyRepository,
    private val searchRepository: SearchRepository
) : BasePagingMelodyInteractor {

    /**
     * The number is read once, when the source is built, and passed in as a value; a later change
     * of the stored number is not seen by this source.
     */
    override fun getGenrePagingSource(idGenre: GenreIds): GenrePagingSource =
        GenrePagingSource(idGenre, authRepository.getMSISDN(), genreRepository)

    /**
     * The favorite, artist and search sources get authRepository itself rather than a value read
     * from it, so what they read is decided inside those sources; note the constructor argument
     * orders differ between them.
     */
    override fun getFavoriteMelodyPagingSource() = FavoritePagingSource(melodyRepository, authRepository)
    override fun getArtistMelodyPagingSource(artistId: Int): ArtistMelodyPagingSource {
        return ArtistMelodyPagingSource(artistId,authRepository,searchRepository)
    }

    override fun getSearchedMelodyPagingSource(searchedText: String): SearchedMelodyPagingSource {
       return SearchedMelodyPagingSource(searchedText,searchRepository,authRepository)
    }
}
