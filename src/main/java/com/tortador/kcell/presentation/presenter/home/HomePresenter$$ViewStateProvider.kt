package com.tortador.kcell.presentation.presenter.home

import com.tortador.kcell.presentation.view.home.`HomeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view-state proxy that Moxy uses to replay commands to HomeView.
 */
open class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new proxy per call, so each presenter has its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HomeView$$State`()
    }
}
