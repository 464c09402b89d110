/*
 * Plain subscription record for one msisdn; dates and status stay raw, unparsed strings.
 */
package com.tortador.kcell.domain.global.models

data class MuzmixProfile(
    val dateSubscribe: String,
    val dateUnsubscribe: String,
    val id: Int,
    val idCategory: Int,
    val idContent: Int,
    val msisdn: String,
    val serviceType: String,
    val status: String,
    val trial: Boolean,
)
