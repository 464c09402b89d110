/*
 * Lists the calls an authentication screen accepts: AddToEnd calls are kept and replayed to every
 * later-attached view, while OneExecution calls are delivered once, including to a view that
 * attaches after the call.
 */
package com.tortador.kcell.presentation.view.auth

import com.tortador.kcell.presentation.states.AuthViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface AuthView : MvpView {
    @AddToEnd fun setState(state: AuthViewState)
    @AddToEnd fun wrongPassword()
    @AddToEnd fun emptyPassword()
    @AddToEnd fun noInternet()

    @OneExecution fun showInfoDialog(title: String, info: String)
    @OneExecution fun showMessage(message: String)
    @OneExecution fun openAboutScreen()
    @OneExecution fun backToPreviousScreen()
}
