/*
 * Relays each MelodyListView call to every attached view and records it in a command queue
 * replayed to views attaching later. Every override builds its command, queues it through
 * beforeApply, returns early when no view is attached, calls each attached view, and then calls
 * afterApply. Playback flags and states are kept and replayed in full. First load, auth navigation
 * and item removal reach a late-attaching view once.
 */
package com.tortador.kcell.presentation.view.global

import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.presentation.states.MelodyListViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MelodyListView$$State` : MvpViewState<MelodyListView>(), MelodyListView {
    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        val command = SetItemIsPlayingCommand(position, isPlaying)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.setItemIsPlaying(position, isPlaying)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the paged list, every state stays queued, so a view attaching after setState(A) and
     * setState(B) renders A and then B.
     */
    override fun setState(state: MelodyListViewState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    override fun loadFirstData() {
        val command = LoadFirstDataCommand()
        viewCommands.beforeApply(command)

        // Returning before afterApply is what leaves a one-shot command, such as the first load,
        // pending for the next attaching view.
        if(hasNotView())
            return

        views.forEach {
            it.loadFirstData()
        }

        viewCommands.afterApply(command)
    }

    override fun openAuthScreen(requestCode: Int) {
        val command = OpenAuthScreenCommand(requestCode)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.openAuthScreen(requestCode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The whole Melody is captured, so the removal replays with the same object rather than a
     * position.
     */
    override fun removeMelodyItem(melody: Melody) {
        val command = RemoveMelodyItemCommand(melody)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.removeMelodyItem(melody)
        }

        viewCommands.afterApply(command)
    }

    inner class SetItemIsPlayingCommand(val position: Int, val isPlaying: Boolean) : ViewCommand<MelodyListView>("setItemIsPlaying", AddToEndStrategy::class.java){
        override fun apply(view: MelodyListView) {
            view.setItemIsPlaying(position, isPlaying)
        }
    }

    inner class SetStateCommand(val state: MelodyListViewState) : ViewCommand<MelodyListView>("setState", AddToEndStrategy::class.java){
        override fun apply(view: MelodyListView) {
            view.setState(state)
        }
    }

    inner class LoadFirstDataCommand : ViewCommand<MelodyListView>("loadFirstData", OneExecutionStateStrategy::class.java){
        override fun apply(view: MelodyListView) {
            view.loadFirstData()
        }
    }

    inner class OpenAuthScreenCommand(val requestCode: Int) : ViewCommand<MelodyListView>("openAuthScreen", OneExecutionStateStrategy::class.java){
        override fun apply(view: MelodyListView) {
            view.openAuthScreen(requestCode)
        }
    }

    inner class RemoveMelodyItemCommand(val melody: Melody) : ViewCommand<MelodyListView>("removeMelodyItem", OneExecutionStateStrategy::class.java){
        override fun apply(view: MelodyListView) {
            view.removeMelodyItem(melody)
        }
    }

}
