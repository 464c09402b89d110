/*
 * Picks four fixed symphony days out of a list by tag id and places each into its named slot of a
 * SymphonyDataModel.
 */
package com.tortador.kcell.domain.global.mapper

import com.tortador.kcell.data.network.SymphonyDayIds
import com.tortador.kcell.domain.global.models.SymphonyDay
import com.tortador.kcell.domain.global.models.app_models.SymphonyDataModel
import io.reactivex.functions.Function

class SymphonyDataModelMapper: Function<List<SymphonyDay>, SymphonyDataModel> {
    override fun apply(data: List<SymphonyDay>): SymphonyDataModel {
        // Each first call throws NoSuchElementException if its tag id is absent, so the input must
        // hold all four; when an id repeats, the earliest match wins.
        return SymphonyDataModel(
            popular = data.first { it.tag.idTag == SymphonyDayIds.POP.id },
            chanson = data.first { it.tag.idTag == SymphonyDayIds.CHANSON.id },
            jokes = data.first { it.tag.idTag == SymphonyDayIds.JOKES.id },
            kazakh = data.first { it.tag.idTag == SymphonyDayIds.KAZAKH.id }
        )
    }
}
