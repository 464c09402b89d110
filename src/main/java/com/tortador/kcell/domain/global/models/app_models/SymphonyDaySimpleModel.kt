/*
 * Simple form of a symphony day: the title and price as strings, plus its melodies.
 */
package com.tortador.kcell.domain.global.models.app_models

import com.tortador.kcell.domain.global.models.Melody

data class SymphonyDaySimpleModel(
    val title: String,
    val price: String,
    val melodies: List<Melody>
)
