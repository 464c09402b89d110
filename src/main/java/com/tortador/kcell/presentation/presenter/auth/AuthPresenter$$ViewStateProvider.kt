/*
 * Gives Moxy a new AuthView state object on each getViewState call, so the commands sent to the
 * auth view can be kept and replayed.
 */
package com.tortador.kcell.presentation.presenter.auth

import com.tortador.kcell.presentation.view.auth.`AuthView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuthView$$State`()
    }
}
