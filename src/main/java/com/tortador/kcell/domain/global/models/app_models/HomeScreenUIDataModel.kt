/*
 * Home screen data in display form: the banner lists shrink to one URL string, and genres become
 * GenreSimple.
 */
package com.tortador.kcell.domain.global.models.app_models

import com.tortador.kcell.domain.global.models.Melody

data class HomeScreenUIDataModel(
    val bannerUrl: String,
    val genres: List<GenreSimple>,
    val noveltyMelody: List<Melody>,
    val popularMelody: List<Melody>,
)
