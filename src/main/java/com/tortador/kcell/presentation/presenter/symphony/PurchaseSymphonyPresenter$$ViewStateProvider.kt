package com.tortador.kcell.presentation.presenter.symphony

import com.tortador.kcell.presentation.view.symphony.`PurchaseSymphonyView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view-state proxy that Moxy uses to replay commands to PurchaseSymphonyView.
 */
open class `PurchaseSymphonyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy calls this to create the proxy that caches and replays PurchaseSymphonyView commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PurchaseSymphonyView$$State`()
    }
}
