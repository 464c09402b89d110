/*
 * Wraps a MuzmixProfile with an error text and numeric result code.
 */
package com.tortador.kcell.domain.global.models

data class PurchaseSymphonyDayResult(
    val data: MuzmixProfile,
    val error: String,
    val result: Int,
)
