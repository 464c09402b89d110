/*
 * Combines four lists into one HomeScreenDataModel, shaped as an RxJava Function4 so it can serve
 * as the combiner when four streams are zipped.
 */
package com.tortador.kcell.domain.global.mapper

import com.tortador.kcell.domain.global.models.Genre
import com.tortador.kcell.domain.global.models.MainBanner
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.app_models.HomeScreenDataModel
import io.reactivex.functions.Function4

class HomeDataModelMapper : Function4<List<MainBanner>,
        List<Genre>,
        List<Melody>,
        List<Melody>,
        HomeScreenDataModel> {
    override fun apply(
        t1: List<MainBanner>,
        t2: List<Genre>,
        t3: List<Melody>,
        t4: List<Melody>
    ): HomeScreenDataModel {
        // Arguments pass through positionally: banners, genres, then the two melody lists in the
        // order given.
        return HomeScreenDataModel(t1, t2, t3, t4)
    }
}
