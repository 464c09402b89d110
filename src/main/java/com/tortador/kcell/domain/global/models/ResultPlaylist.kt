/*
 * Holds a playlist response's error text, keeping data and result private.
 */
package com.tortador.kcell.domain.global.models

data class ResultPlaylist(private val data: Any, val error: String, private val result: Int)
