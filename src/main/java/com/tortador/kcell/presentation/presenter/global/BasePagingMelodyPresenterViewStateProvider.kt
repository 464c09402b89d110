/*
 * Supplies the Moxy view state for BasePagingMelodyPresenter, returning a new
 * BasePagingMelodyView$$State on each getViewState call.
 */
package com.tortador.kcell.presentation.presenter.global

import com.tortador.kcell.presentation.view.global.`BasePagingMelodyView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BasePagingMelodyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BasePagingMelodyView$$State`()
    }
}
