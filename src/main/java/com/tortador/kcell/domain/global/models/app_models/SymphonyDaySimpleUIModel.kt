/*
 * Mirrors SymphonyDataModel's four categories, with each SymphonyDay replaced by a
 * SymphonyDaySimpleModel.
 */
package com.tortador.kcell.domain.global.models.app_models

data class SymphonyDaySimpleUIModel(
    val popular: SymphonyDaySimpleModel,
    val chanson: SymphonyDaySimpleModel,
    val jokes: SymphonyDaySimpleModel,
    val kazakh: SymphonyDaySimpleModel
)
