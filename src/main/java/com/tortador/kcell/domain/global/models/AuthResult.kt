/*
 * Pairs a nullable request code with a flag marking cancellation.
 */
package com.tortador.kcell.domain.global.models

data class AuthResult(
    val requestCode : Int?,
    val isCancelled: Boolean
)
