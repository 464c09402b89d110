/*
 * Immutable record of one content item's flags, ids, paths, price and titles.
 */
package com.tortador.kcell.domain.global.models

import java.io.Serializable

/**
 * Serializable holds because every property is a String, Int or Boolean.
 */
data class Content(
    val activeWeb: Boolean,
    val defaultRbt: Boolean,
    val defaultRft: Boolean,
    val idArtist: Int,
    val idMmp: Int,
    val imgPath: String,
    val mp3Path: String,
    val price: String,
    val rbtCode: String,
    val title: String,
    val titleArtist: String,
    val titlePriceCategory: String,
) : Serializable
