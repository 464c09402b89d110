/*
 * Genre record with tag id, image path, title and languages.
 */
package com.tortador.kcell.domain.global.models

data class Genre(
    val idTag: Int,
    val imgPath: String,
    val langs: MutableList<Lang> = ArrayList(),
    val title: String,
    val addStr1: String,
    val addStr2: Int
)
