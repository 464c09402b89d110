/*
 * Gives Moxy the view state for MelodyListPresenter by returning a new MelodyListView$$State on
 * each getViewState call.
 */
package com.tortador.kcell.presentation.presenter.global

import com.tortador.kcell.presentation.view.global.`MelodyListView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MelodyListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MelodyListView$$State`()
    }
}
