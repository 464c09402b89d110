/*
 * Declares the profile screen's contract: a state update, an error dialog and five navigation
 * calls, all marked @OneExecution at interface level so each runs once.
 */
package com.tortador.kcell.presentation.view.profile

import com.tortador.kcell.presentation.states.ProfileViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ProfileView : MvpView {
    fun setState(state: ProfileViewState)
    fun showErrorRequestDialog(errorMessage: String?)
    fun openMainScreen()
    fun openFavoriteMelodyScreen()
    fun openMyMelodyScreen()
    fun openAboutServiceScreen()
    fun openAuthScreen(requestCode: Int)
}
