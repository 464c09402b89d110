/*
 * Gives Moxy a new AboutServiceView state object on each getViewState call, so the commands sent
 * to the about-service view can be kept and replayed.
 */
package com.tortador.kcell.presentation.presenter.about_service

import com.tortador.kcell.presentation.view.about_service.`AboutServiceView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AboutServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AboutServiceView$$State`()
    }
}
