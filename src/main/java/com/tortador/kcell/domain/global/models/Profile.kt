/*
 * Holds rbt and rft status plus trial flag for one msisdn, and is Serializable.
 */
package com.tortador.kcell.domain.global.models

import java.io.Serializable

data class Profile(
    val msisdn: String,
    val rbtStatus: RbtAndRftStatus,
    val rbtTrial: Boolean,
    val rftStatus: RbtAndRftStatus,
    val rftTrial: Boolean,
) : Serializable
