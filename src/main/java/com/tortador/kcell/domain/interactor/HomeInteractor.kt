/*
 * Supplies the home screen data model and the favourite toggles; unlike MelodyRepository, these
 * calls take no token.
 */
package com.tortador.kcell.domain.interactor

import com.tortador.kcell.domain.global.models.app_models.HomeScreenDataModel
import io.reactivex.Single

interface HomeInteractor {

    fun getHomeScreenDataModel(): Single<HomeScreenDataModel>
    fun addMelodyToFavorite(idMmp: Int): Single<String>
    fun removeMelodyFromFavorite(idMmp: Int): Single<String>
}
