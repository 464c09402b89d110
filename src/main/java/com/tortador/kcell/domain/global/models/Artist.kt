/*
 * Immutable value holding an artist's id, image path, title and melodies count.
 */
package com.tortador.kcell.domain.global.models

data class Artist(
    val id: Int,
    val imgPath: String,
    val title: String,
    val melodiesCount: Int,
)
