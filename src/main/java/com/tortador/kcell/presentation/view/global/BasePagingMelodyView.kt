/*
 * Lists the calls a paged melody list accepts; the annotations pick each call's replay rule, and
 * its state class repeats the same choice in its command classes.
 */
package com.tortador.kcell.presentation.view.global

import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.BasePagingMelodyViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface BasePagingMelodyView : MvpView {
    @AddToEnd fun setItemIsPlaying(position: Int, isPlaying: Boolean)
    @OneExecution fun updatePlayerProgress(position: Int, progress: MediaResourceProgress)
    /**
     * AddToEndSingle means a newly attached view receives only the latest state, unlike
     * setItemIsPlaying, where every call is replayed.
     */
    @AddToEndSingle fun setState(state: BasePagingMelodyViewState)
    @OneExecution fun prepareLoadingData()
    @OneExecution fun invalidateData()
    @OneExecution fun refreshData()
    @OneExecution fun showErrorRequestDialog(errorMessage: String?)
    @OneExecution fun openAuthScreen(requestCode: Int)
    @OneExecution fun removeItemFromList(position: Int)
    @OneExecution fun showMessage(message: String)
    @OneExecution fun doIfForbiddenAndAuthIsCancelled()
}
