/*
 * Holds only a numeric id and a title for a genre, compared by value as a data class.
 */
package com.tortador.kcell.domain.global.models.app_models

data class GenreSimple(
    val id: Int, val title: String
)
