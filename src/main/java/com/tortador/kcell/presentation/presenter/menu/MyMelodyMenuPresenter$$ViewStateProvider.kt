/*
 * Supplies Moxy with the view state for MyMelodyMenuPresenter, building a new
 * MyMelodyMenuView$$State on each getViewState call.
 */
package com.tortador.kcell.presentation.presenter.menu

import com.tortador.kcell.presentation.view.menu.`MyMelodyMenuView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MyMelodyMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MyMelodyMenuView$$State`()
}
