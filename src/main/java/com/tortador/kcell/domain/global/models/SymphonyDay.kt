/*
 * Pairs a tag with a mutable list of melodies that callers may change.
 */
package com.tortador.kcell.domain.global.models

import java.io.Serializable

data class SymphonyDay(
    val tag: Tag, val melodies: MutableList<Melody>
) : Serializable
