/*
 * Serializable language entry whose language, path and demoPath may each be null.
 */
package com.tortador.kcell.domain.global.models

import java.io.Serializable

data class Lang(
    val idLanguage: Int,
    val title: String,
    val language: String?,
    val path: String?,
    val demoPath: String?,
): Serializable
