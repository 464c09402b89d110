/*
 * Pages the melodies returned by melodyRepository.getFavoritesMelody for the auth token,
 * requesting PAGE_SIZE items per page and starting from page 0 when Paging supplies no key.
 */
package com.tortador.kcell.paging.paging_source

import androidx.paging.PagingState
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import com.tortador.kcell.paging.PagingConfig
import com.tortador.kcell.paging.mapper.ToLoadResultMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FavoritePagingSource constructor(
        private val melodyRepository: MelodyRepository,
        private val authRepository: AuthRepository
) : AbsMelodyPagingSource<Int, Melody>() {

    override val data: MutableList<Melody> = mutableListOf()

    private var currentPage: Int = 0

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Melody>> {
        currentPage = params.key ?: 0
        return melodyRepository.getFavoritesMelody(authRepository.getToken(), currentPage, PagingConfig.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .map { data.addAll(it); it }
                .map(ToLoadResultMapper(currentPage))
                .onErrorReturn { LoadResult.Error(it) }
    }

    override fun getRefreshKey(state: PagingState<Int, Melody>): Int? = 0
}
