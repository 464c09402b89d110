/*
 * Supplies Moxy with the view state for ProfilePresenter, building a new ProfileView$$State on
 * each getViewState call.
 */
package com.tortador.kcell.presentation.presenter.profile

import com.tortador.kcell.presentation.view.profile.`ProfileView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ProfileView$$State`()
}
