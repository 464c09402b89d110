/*
 * Reduces a SymphonyDataModel to a UI model of four simplified days. Each day gets a title
 * localized to the current language, its price as a string and a preview of its first two
 * melodies. The four days are handled by identical steps and passed to the UI model in a fixed
 * positional order.
 */
package com.tortador.kcell.domain.global.mapper

import com.tortador.kcell.domain.global.models.app_models.SymphonyDataModel
import com.tortador.kcell.domain.global.models.app_models.SymphonyDaySimpleModel
import com.tortador.kcell.domain.global.models.app_models.SymphonyDaySimpleUIModel
import com.tortador.kcell.domain.global.repositories.ResourceManager
import io.reactivex.functions.Function

class SymphonyUIDataModelMapper(private val resourceManager: ResourceManager) : Function<SymphonyDataModel, SymphonyDaySimpleUIModel> {
    override fun apply(data: SymphonyDataModel): SymphonyDaySimpleUIModel {
        // Read once, so all four titles are resolved against the same language.
        val currentLanguage = resourceManager.getLanguage()
        // The title comes from the first lang entry whose idLanguage equals the current language
        // id, else the tag's own title. Only the first two melodies are kept: five melodies give
        // two, and one melody gives just that one.
        val popularSimple = SymphonyDaySimpleModel(
            title = data.popular.tag.langs.filter { it.idLanguage == currentLanguage.id }.getOrNull(0)?.title ?: data.popular.tag.title,
            price = data.popular.tag.price.toString(),
            melodies = data.popular.melodies.take(2)
        )
        // Same title, price and two-melody rules as the popular day, applied to the chanson day.
        val chansonSimple = SymphonyDaySimpleModel(
            title = data.chanson.tag.langs.filter { it.idLanguage == currentLanguage.id }.getOrNull(0)?.title ?: data.chanson.tag.title,
            price = data.chanson.tag.price.toString(),
            melodies = data.chanson.melodies.take(2)
        )
        // Same rules again, applied to the jokes day.
        val jokesSimple = SymphonyDaySimpleModel(
            title = data.jokes.tag.langs.filter { it.idLanguage == currentLanguage.id }.getOrNull(0)?.title ?: data.jokes.tag.title,
            price = data.jokes.tag.price.toString(),
            melodies = data.jokes.melodies.take(2)
        )
        // Same rules again, applied to the kazakh day.
        val kazakhSimple = SymphonyDaySimpleModel(
            title = data.kazakh.tag.langs.filter { it.idLanguage == currentLanguage.id }.getOrNull(0)?.title ?: data.kazakh.tag.title,
            price = data.kazakh.tag.price.toString(),
            melodies = data.kazakh.melodies.take(2)
        )
        // Positional order must match the UI model: popular, chanson, jokes, kazakh.
        return SymphonyDaySimpleUIModel(
            popularSimple,
            chansonSimple,
            jokesSimple,
            kazakhSimple
        )
    }
}
