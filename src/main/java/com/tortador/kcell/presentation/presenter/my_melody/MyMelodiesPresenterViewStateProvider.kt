/*
 * Gives Moxy a new MyMelodiesView$$State instance to use as MyMelodiesPresenter's view state.
 */
package com.tortador.kcell.presentation.presenter.my_melody

import com.tortador.kcell.presentation.view.my_melodies.`MyMelodiesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyMelodiesPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MyMelodiesView$$State`()
}
