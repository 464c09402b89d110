/*
 * Declares the symphony list screen's Moxy view contract; the annotation on each method fixes the
 * strategy of its queued command in the matching view state.
 */
package com.tortador.kcell.presentation.view.symphony

import com.tortador.kcell.domain.global.models.SymphonyDay
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.SymphoniaViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Moxy view contract for the symphony list screen. Per-category playing updates use AddToEnd so
 * a recreated view restores them; of the progress updates only the latest of each category stays.
 */
interface SymphoniaView : MvpView {

    @AddToEnd
    fun setState(state: SymphoniaViewState)

    @AddToEnd
    fun setPopItemIsPlaying(position: Int, isPlaying: Boolean)

    @AddToEnd
    fun setChansonItemIsPlaying(position: Int, isPlaying: Boolean)

    @AddToEnd
    fun setJokesItemIsPlaying(position: Int, isPlaying: Boolean)

    @AddToEnd
    fun setHitsItemIsPlaying(position: Int, isPlaying: Boolean)

    /**
     * Marked AddToEnd rather than single, so it is replayed in order between flag commands instead
     * of replacing them.
     */
    @AddToEnd
    fun clearAllItemIsPlaying()

    /**
     * Passing position with the progress lets one method serve every row of a category; the single
     * slot holds only the newest row's progress.
     */
    @AddToEndSingle
    fun updatePopItemPlayerProgress(position: Int, progress: MediaResourceProgress)

    @AddToEndSingle
    fun updateChansonItemPlayerProgress(position: Int, progress: MediaResourceProgress)

    @AddToEndSingle
    fun updateJokesItemPlayerProgress(position: Int, progress: MediaResourceProgress)

    @AddToEndSingle
    fun updateHitsItemPlayerProgress(position: Int, progress: MediaResourceProgress)

    /**
     * These OneExecution methods deliver an error dialog or a navigation request once and are not
     * replayed after recreation.
     */
    @OneExecution
    fun showErrorRequestDialog(errorMessage: String?)

    @OneExecution
    fun openPurchaseSymphonyScreen(symphonyDay: SymphonyDay)

    @OneExecution
    fun openAllMelodyScreen(title: String, symphonyDay: SymphonyDay)
}
