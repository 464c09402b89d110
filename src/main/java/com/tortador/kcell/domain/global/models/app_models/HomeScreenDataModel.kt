/*
 * Groups the home screen's banner, genre, novelty-melody and popular-melody lists; it is
 * Serializable, but Java serialization succeeds only if the list elements serialize too.
 */
package com.tortador.kcell.domain.global.models.app_models

import com.tortador.kcell.domain.global.models.Genre
import com.tortador.kcell.domain.global.models.MainBanner
import com.tortador.kcell.domain.global.models.Melody
import java.io.Serializable

data class HomeScreenDataModel(
    val banner: List<MainBanner>,
    val genres: List<Genre>,
    val noveltyMelody: List<Melody>,
    val popularMelody: List<Melody>,
) : Serializable
