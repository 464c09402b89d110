/*
 * Loads favourite melodies one page at a time and removes a track from favourites, both as
 * Singles.
 */
package com.tortador.kcell.domain.interactor

import com.tortador.kcell.domain.global.models.Melody
import io.reactivex.Single

interface FavoriteMelodyListInteractor {

    fun loadFavoritesMelody(page: Int): Single<List<Melody>>
    fun removeTrackFromFavorite(id: Int): Single<String>
}
