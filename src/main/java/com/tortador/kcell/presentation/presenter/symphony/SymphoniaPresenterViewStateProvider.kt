/*
 * Gives Moxy the view state for SymphoniaPresenter by creating a new SymphoniaView$$State on every
 * getViewState call.
 */
package com.tortador.kcell.presentation.presenter.symphony

import com.tortador.kcell.presentation.view.symphony.`SymphoniaView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SymphoniaPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SymphoniaView$$State`()
    }

}
