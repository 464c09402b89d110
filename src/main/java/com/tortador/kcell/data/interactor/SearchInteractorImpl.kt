/*
 * Runs searches through the search repository, adding the user's MSISDN from the auth repository
 * to melody lookups. search builds one screen model from three parallel requests. The other two
 * methods fetch later pages of melody results with the shared page size.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.domain.global.mapper.SearchScreenDataModelMapper
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.app_models.SearchScreenDataModel
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.SearchRepository
import com.tortador.kcell.domain.interactor.SearchInteractor
import com.tortador.kcell.paging.PagingConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SearchInteractorImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    private val authRepository: AuthRepository
) : SearchInteractor {

    override fun search(text: String): Single<SearchScreenDataModel> {
        // zip subscribes to all three Singles and calls the mapper once every one succeeds; if any
        // fails, the combined Single fails. The preview asks for 3 melodies on page 0, and passes
        // 0 and 100 to the artist lookup.
        return Single.zip(
            searchRepository.findMelodies(text, authRepository.getMSISDN(), 0, 3),
            searchRepository.findSearchMelodyCount(text),
            searchRepository.findArtist(text, 0, 100),
            SearchScreenDataModelMapper()
        ).subscribeOn(Schedulers.io())
    }

    override fun findMelodies(text: String, page: Int): Single<List<Melody>> {
        return searchRepository.findMelodies(text, authRepository.getMSISDN(), page, PagingConfig.PAGE_SIZE)
            .subscribeOn(Schedulers.io())
    }

    override fun findArtistMelodies(artistId: Int, page: Int): Single<List<Melody>> {
        return searchRepository.findArtistMelodies(artistId, authRepository.getMSISDN(), page, PagingConfig.PAGE_SIZE)
            .subscribeOn(Schedulers.io())
    }

}
