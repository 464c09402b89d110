/*
 * Builds the home screen model from four combined requests and adds or removes a melody from
 * favorites using the stored token.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.domain.global.mapper.HomeDataModelMapper
import com.tortador.kcell.domain.global.models.app_models.HomeScreenDataModel
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.GenreRepository
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.domain.interactor.HomeInteractor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class HomeInteractorImpl @Inject constructor(
    private val genreRepository: GenreRepository,
    private val resourceManager: ResourceManager,
    private val authRepository: AuthRepository,
    private val melodyRepository: MelodyRepository
) : HomeInteractor {
    /**
     * Single.zip subscribes to all four sources and calls HomeDataModelMapper once each has
     * emitted, with results in argument order: banner, genres, novelty melodies, popular melodies.
     * If any source fails, the whole Single fails and the mapper is not called. Both genre lists
     * ask for page 0 with size 6, so each preview holds at most six melodies. The language name
     * and the number are read when this method runs, not at subscription.
     */
    override fun getHomeScreenDataModel(): Single<HomeScreenDataModel> =
        Single.zip(
            melodyRepository.getMainMelodyBanner(),
            genreRepository.getGenres(resourceManager.getLanguage().name),
            genreRepository.getGenreMelodies(
                idGenre = GenreIds.NOVELTY,
                msisdn =  authRepository.getMSISDN(),
                page = 0,
                size = 6
            ),
            genreRepository.getGenreMelodies(
                idGenre = GenreIds.POPULAR,
                msisdn =  authRepository.getMSISDN(),
                page = 0,
                size = 6
            ),
            HomeDataModelMapper()
        ).subscribeOn(Schedulers.io())


    /**
     * Adding and removing differ only in the repository method; both send the token and idMmp and
     * subscribe on io.
     */
    override fun addMelodyToFavorite(idMmp: Int): Single<String> =
        melodyRepository.addMelodyToFavorite(authRepository.getToken(), idMmp)
            .subscribeOn(Schedulers.io())

    override fun removeMelodyFromFavorite(idMmp: Int): Single<String> =
        melodyRepository.removeMelodyFromFavorite(authRepository.getToken(), idMmp)
            .subscribeOn(Schedulers.io())
}
