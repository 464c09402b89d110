/*
 * Pages the melodies of one genre from genreRepository, passing the constructor's MSISDN, which
 * may be null, with each page request.
 */
package com.tortador.kcell.paging.paging_source

import androidx.paging.PagingState
import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.repositories.GenreRepository
import com.tortador.kcell.paging.PagingConfig
import com.tortador.kcell.paging.mapper.ToLoadResultMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GenrePagingSource constructor(
        private val idGenre: GenreIds,
        private val MSISDN: String?,
        private val genreRepository: GenreRepository
) : AbsMelodyPagingSource<Int, Melody>() {

    override val data: MutableList<Melody> = mutableListOf()

    private var currentPage: Int = 0

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Melody>> {
        // Paging gives a null key on the initial load, so the first request asks for page 0.
        currentPage = params.key ?: 0
        return genreRepository.getGenreMelodies(
                idGenre,
                msisdn = MSISDN,
                page = currentPage,
                size = PagingConfig.PAGE_SIZE
        ).subscribeOn(Schedulers.io())
                .map { data.addAll(it); it }
                .map(ToLoadResultMapper(currentPage))
                .onErrorReturn { LoadResult.Error(it) }
    }

    /**
     * Any refresh reloads from page 0, ignoring the anchor position in state.
     */
    override fun getRefreshKey(state: PagingState<Int, Melody>): Int? = 0
}
