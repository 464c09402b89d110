/*
 * Banner record with id, url, type, site name, format, title and languages.
 */
package com.tortador.kcell.domain.global.models

data class MainBanner(
    val id: Int,
    val url: String,
    val type: String,
    val siteName: String,
    val format: String,
    val title: String,
    val langs: List<Lang>,
)
