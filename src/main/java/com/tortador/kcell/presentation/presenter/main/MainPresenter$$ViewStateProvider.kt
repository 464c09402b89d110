package com.tortador.kcell.presentation.presenter.main

import com.tortador.kcell.presentation.view.main.`MainView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view-state proxy that Moxy uses to replay commands to MainView.
 */
open class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new proxy per call, so each presenter has its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainView$$State`()
    }
}
