/*
 * Pages one artist's melodies from searchRepository using artistId and the MSISDN read from
 * authRepository on every load, with integer page keys counting from 0 and a fixed page size.
 */
package com.tortador.kcell.paging.paging_source

import androidx.paging.PagingState
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.SearchRepository
import com.tortador.kcell.paging.PagingConfig
import com.tortador.kcell.paging.mapper.ToLoadResultMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ArtistMelodyPagingSource constructor(
        private val artistId: Int,
        private val authRepository: AuthRepository,
        private val searchRepository: SearchRepository
) : AbsMelodyPagingSource<Int, Melody>() {

    override val data: MutableList<Melody> = mutableListOf()

    private var currentPage: Int = 0

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Melody>> {
        // A null key, as on the first load, means page 0.
        currentPage = params.key ?: 0
        return searchRepository.findArtistMelodies(artistId, authRepository.getMSISDN(), currentPage, PagingConfig.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .map { data.addAll(it); it }
                .map(ToLoadResultMapper(currentPage))
                .onErrorReturn { LoadResult.Error(it) }
    }

    /**
     * Refresh restarts at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Melody>): Int? = 0
}
