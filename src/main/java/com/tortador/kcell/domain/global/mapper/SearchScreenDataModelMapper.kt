/*
 * Packs a melody list, an integer and an artist list into a SearchScreenDataModel as an RxJava
 * Function3 combiner, passing each value through unchanged.
 */
package com.tortador.kcell.domain.global.mapper

import com.tortador.kcell.domain.global.models.Artist
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.app_models.SearchScreenDataModel
import io.reactivex.functions.Function3

class SearchScreenDataModelMapper : Function3<List<Melody>,
        Int,
        List<Artist>,
        SearchScreenDataModel> {
    override fun apply(
        t1: List<Melody>,
        t2: Int,
        t3: List<Artist>
    ): SearchScreenDataModel {
        return SearchScreenDataModel(t1, t2, t3)
    }
}
