/*
 * Declares the view for a list of symphony melodies: whole-screen state, a playing flag for one
 * row and player progress for one row. Each method is marked @AddToEnd, so every call is kept for
 * replay.
 */
package com.tortador.kcell.presentation.view.symphony

import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.SymphoniaListMelodyViewState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

interface SymphonyListMelodyView : MvpView {
    @AddToEnd
    fun setState(state: SymphoniaListMelodyViewState)

    @AddToEnd
    fun setItemIsPlaying(position: Int, isPlaying: Boolean)

    @AddToEnd
    fun updatePlayerProgress(position: Int, progress: MediaResourceProgress)
}
