/*
 * Holds search results: matched melodies and artists, plus a melody count that is kept apart from
 * the list, so nothing ties it to foundMelody's size.
 */
package com.tortador.kcell.domain.global.models.app_models

import com.tortador.kcell.domain.global.models.Artist
import com.tortador.kcell.domain.global.models.Melody

data class SearchScreenDataModel(
    val foundMelody: List<Melody>,
    val foundMelodyCount: Int,
    val foundArtist: List<Artist>
)
