package com.tortador.kcell.presentation.presenter.symphony

import com.tortador.kcell.presentation.view.symphony.`SymphonyListMelodyView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider"
open class `SymphonyListMelodyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new, empty view state for each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SymphonyListMelodyView$$State`()
    }
}
