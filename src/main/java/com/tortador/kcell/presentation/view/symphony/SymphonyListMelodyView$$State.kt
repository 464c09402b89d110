/*
 * Forwards each SymphonyListMelodyView call to the attached views and records it as a command in
 * Moxy's command queue, so a view that attaches later gets the calls replayed. Each method wraps
 * its arguments in a command, queues the command, calls every attached view directly and then
 * finishes the command. Each command class holds the arguments and can reapply them to any view.
 */
package com.tortador.kcell.presentation.view.symphony

import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.SymphoniaListMelodyViewState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

// Moxy locates the view state by this exact class name
class `SymphonyListMelodyView$$State` : MvpViewState<SymphonyListMelodyView>(), SymphonyListMelodyView {

    override fun setState(state: SymphoniaListMelodyViewState) {
        val command = SetStateCommand(state)
        // The command is queued before the view check, so a call made while no view is attached is
        // still stored and replayed when a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // More than one view can be attached, and each one gets the same call in turn.
        for (view in views) {
            view.setState(state)
        }
        viewCommands.afterApply(command)
    }

    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        val command = SetItemIsPlayingCommand(position, isPlaying)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setItemIsPlaying(position, isPlaying)
        }
        viewCommands.afterApply(command)
    }

    override fun updatePlayerProgress(position: Int, progress: MediaResourceProgress) {
        val command = UpdatePlayerProgressCommand(position, progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePlayerProgress(position, progress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndStrategy, each call is appended to the queue and none replaces an earlier one,
     * so every setState, play flag and progress update is replayed in the order it was made.
     */
    inner class SetStateCommand internal constructor(val state: SymphoniaListMelodyViewState) :
        ViewCommand<SymphonyListMelodyView>("setState", AddToEndStrategy::class.java) {

        override fun apply(view: SymphonyListMelodyView) {
            view.setState(state)
        }
    }

    inner class SetItemIsPlayingCommand internal constructor(val position: Int, val isPlaying: Boolean) :
        ViewCommand<SymphonyListMelodyView>("setItemIsPlaying", AddToEndStrategy::class.java) {

        override fun apply(view: SymphonyListMelodyView) {
            view.setItemIsPlaying(position, isPlaying)
        }
    }

    inner class UpdatePlayerProgressCommand internal constructor(val position: Int, val progress: MediaResourceProgress) :
        ViewCommand<SymphonyListMelodyView>("updatePlayerProgress", AddToEndStrategy::class.java) {

        override fun apply(view: SymphonyListMelodyView) {
            view.updatePlayerProgress(position, progress)
        }
    }

}
