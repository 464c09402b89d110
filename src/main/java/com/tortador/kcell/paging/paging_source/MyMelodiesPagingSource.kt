/*
 * Pages the user's purchased melodies from melodyRepository, sending the auth token, the Android
 * channel constant, the language name from resourceManager and the page size. Unlike the Melody
 * sources it maps results with its own toLoadResult, which records each page in data and decides
 * the next key; loadedData exposes that list to callers.
 */
package com.tortador.kcell.paging.paging_source

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.tortador.kcell.data.network.NetworkConstants
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.paging.PagingConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MyMelodiesPagingSource constructor(
        private val melodyRepository: MelodyRepository,
        private val authRepository: AuthRepository,
        private val resourceManager: ResourceManager
) : RxPagingSource<Int, PurchasedMelody>() {

    private var currentPage: Int = 0

    /**
     * Every page loaded so far, read through loadedData.
     */
    private val data: MutableList<PurchasedMelody> = mutableListOf()

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, PurchasedMelody>> {
        currentPage = params.key ?: 0
        return melodyRepository.getPurchasedMelody(
                token = authRepository.getToken(),
                channel = NetworkConstants.ANDROID_CHANNEL,
                lang = resourceManager.getLanguage().name,
                limit = PagingConfig.PAGE_SIZE,
                page = currentPage
        ).subscribeOn(Schedulers.io())
                .map { toLoadResult(it) }
                .onErrorReturn { LoadResult.Error(it) }
    }

    override fun getRefreshKey(state: PagingState<Int, PurchasedMelody>): Int? = 0

    /**
     * A read-only typed view of the same list, so it changes as later pages load.
     */
    val loadedData: List<PurchasedMelody> get() = data

    private fun toLoadResult(melodyList: List<PurchasedMelody>): LoadResult<Int, PurchasedMelody> {
        data.addAll(melodyList)
        // A short page ends paging: with PAGE_SIZE 30, a page of 30 on page 2 gives next key 3,
        // while 12 or 0 items give null.
        val nextPage = if (melodyList.isEmpty() || melodyList.size < PagingConfig.PAGE_SIZE) null else currentPage.inc()
        return LoadResult.Page(melodyList, null, nextPage)
    }

}
