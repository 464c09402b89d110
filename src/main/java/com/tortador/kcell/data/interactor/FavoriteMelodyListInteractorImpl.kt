/*
 * Loads the user's favorite melodies page by page and removes a melody from favorites, passing the
 * stored token to both requests.
 */
package com.tortador.kcell.data.interactor

import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import com.tortador.kcell.domain.interactor.FavoriteMelodyListInteractor
import com.tortador.kcell.paging.PagingConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FavoriteMelodyListInteractorImpl @Inject constructor(
    private val melodyRepository: MelodyRepository,
    private val authRepository: AuthRepository
) : FavoriteMelodyListInteractor {

    /**
     * Page size is fixed by PagingConfig.PAGE_SIZE, so callers choose only the page index; the
     * token is read when this method builds the Single.
     */
    override fun loadFavoritesMelody(page: Int): Single<List<Melody>> =
        melodyRepository.getFavoritesMelody(
            authRepository.getToken(),
            page,
            PagingConfig.PAGE_SIZE
        ).subscribeOn(Schedulers.io())

    override fun removeTrackFromFavorite(id: Int): Single<String> =
        melodyRepository.removeMelodyFromFavorite(authRepository.getToken(), id)

}
