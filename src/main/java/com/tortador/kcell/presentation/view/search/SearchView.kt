/*
 * Declares the search screen's contract, where each method's annotation picks its Moxy strategy.
 * @AddToEnd calls (state, playing flag, player progress) stay queued and replay on reattach.
 * @OneExecution calls, such as messages, the error dialog and screen openings, run once.
 */
package com.tortador.kcell.presentation.view.search

import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.SearchViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface SearchView : MvpView {
    @AddToEnd
    fun setState(state: SearchViewState)

    @AddToEnd
    fun setItemIsPlaying(position: Int, isPlaying: Boolean)

    /**
     * invalidateData runs once and is not replayed to views attached later.
     */
    @OneExecution
    fun invalidateData()

    @OneExecution
    fun showMessage(message: String)

    @AddToEnd
    fun updatePlayerProgress(position: Int, progress: MediaResourceProgress)


    @OneExecution
    fun showErrorRequestDialog(errorMessage: String?)

    @OneExecution
    fun openPurchaseMelodyScreen(melodyId: Int)

    @OneExecution
    fun openAllMelodyScreen(title: String, searchedText: String)

    @OneExecution
    fun openArtistAllMelodyScreen(title: String, idArtist: Int)

    @OneExecution
    fun openAuthScreen(requestCode: Int)
}
