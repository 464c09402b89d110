/*
 * Lists the calls a melody list accepts; AddToEnd calls are kept and replayed in order to each
 * view that attaches, while OneExecution calls are delivered once.
 */
package com.tortador.kcell.presentation.view.global

import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.presentation.states.MelodyListViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface MelodyListView : MvpView {
    @AddToEnd fun setItemIsPlaying(position: Int, isPlaying: Boolean)
    @AddToEnd fun setState(state: MelodyListViewState)
    @OneExecution fun loadFirstData()
    @OneExecution fun openAuthScreen(requestCode: Int)
    @OneExecution fun removeMelodyItem(melody: Melody)
}
