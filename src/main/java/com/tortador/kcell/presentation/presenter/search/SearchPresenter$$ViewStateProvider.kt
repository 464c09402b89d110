package com.tortador.kcell.presentation.presenter.search

import com.tortador.kcell.presentation.view.search.`SearchView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view-state proxy that Moxy uses to replay commands to SearchView.
 */
open class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new proxy, so no cached commands are shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchView$$State`()
    }
}
