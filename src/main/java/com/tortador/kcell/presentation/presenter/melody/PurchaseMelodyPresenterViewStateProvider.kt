/*
 * Gives Moxy a new PurchaseMelodyView$$State as the view state through which this presenter's
 * viewState calls reach the view.
 */
package com.tortador.kcell.presentation.presenter.melody

import com.tortador.kcell.presentation.view.melody.`PurchaseMelodyView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PurchaseMelodyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PurchaseMelodyView$$State`()
    }
}
