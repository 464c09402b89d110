/*
 * Pairs a caption string with its lang string; neither may be null.
 */
package com.tortador.kcell.domain.global.models

data class Caption(
    val caption: String,
    val lang: String
)
