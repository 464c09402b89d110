/*
 * Presents service titles from a string array resource and opens a description screen when an item
 * is tapped. Titles and descriptions come from two parallel arrays that are matched by position.
 */
package com.tortador.kcell.presentation.presenter.about_service

import com.tortador.kcell.R
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.view.about_service.AboutServiceView
import com.tortador.kcell.ui.adapters.ServicesAdapter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class AboutServicePresenter @Inject constructor(private val resourceManager: ResourceManager) :
    AbsPresenter<AboutServiceView>() {

    private val services: Array<String>

    init {
        services = resourceManager.getStringArray(R.array.services)
    }

    fun onItemClick(position: Int) {
        // An index outside either array returns early and opens nothing; for example, position 5
        // does so when the array has five entries.
        val description = resourceManager.getStringArray(R.array.services_text).getOrNull(position)
            ?: return
        val title = resourceManager.getStringArray(R.array.services).getOrNull(position)
            ?: return
        viewState.openServiceDescriptionScreen(title, description)
    }

    /**
     * Each read builds a new adapter over the titles, which are loaded once at construction.
     */
    val adapter get() = ServicesAdapter(services)

}
