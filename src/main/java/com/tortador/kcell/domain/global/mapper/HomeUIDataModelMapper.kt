/*
 * Turns a HomeScreenDataModel into its UI model by reducing genres to simple id/title pairs and
 * resolving a single banner image URL, passing both melody lists through unchanged.
 */
package com.tortador.kcell.domain.global.mapper

import com.tortador.kcell.domain.global.models.app_models.GenreSimple
import com.tortador.kcell.domain.global.models.app_models.HomeScreenDataModel
import com.tortador.kcell.domain.global.models.app_models.HomeScreenUIDataModel
import com.tortador.kcell.domain.global.repositories.ResourceManager
import io.reactivex.functions.Function

class HomeUIDataModelMapper(private val resourceManager: ResourceManager) : Function<HomeScreenDataModel, HomeScreenUIDataModel> {
    override fun apply(input: HomeScreenDataModel): HomeScreenUIDataModel {
        // Only idTag and title survive, and order matches the input list.
        val genres = input.genres.map { GenreSimple(it.idTag, it.title) }
        // If there is no banner or the first banner has no langs, the URL is an empty string;
        // otherwise it is the base URL (system property, else the default) plus "static/" plus the
        // first lang's path.
        val bannerUrl = input.banner.getOrNull(0)?.langs?.getOrNull(0)?.let { System.getProperty("api.base.url", "http://api.example/") + "static/" + it.path } ?: ""
        return HomeScreenUIDataModel(bannerUrl, genres, input.noveltyMelody, input.popularMelody)
    }
}
