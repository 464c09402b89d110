/*
 * Groups four SymphonyDay values, one for each fixed category: popular, chanson, jokes and kazakh.
 */
package com.tortador.kcell.domain.global.models.app_models

import com.tortador.kcell.domain.global.models.SymphonyDay

data class SymphonyDataModel(
    val popular: SymphonyDay,
    val chanson: SymphonyDay,
    val jokes: SymphonyDay,
    val kazakh: SymphonyDay
)
