/*
 * Turns each SearchView call into a command and passes it through Moxy's view-state queue before
 * forwarding it to every attached view. Each override queues the command with beforeApply and
 * returns early if no view is attached; otherwise it calls each view and then afterApply. The
 * strategy for each command mirrors the annotations on SearchView. setState, setItemIsPlaying and
 * updatePlayerProgress use AddToEndStrategy and stay queued for replay, while the rest use
 * OneExecutionStateStrategy and are dropped once delivered.
 */
package com.tortador.kcell.presentation.view.search

import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.SearchViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SearchView$$State` : MvpViewState<SearchView>(), SearchView {

    override fun setState(state: SearchViewState) {
        val command = SetStateCommand(state)
        // Queuing first matters here. With no view, the early return skips afterApply, so a
        // OneExecution command waits for the next attach and an AddToEnd command is simply kept.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setState(state) }
        // afterApply removes only the OneExecution commands. AddToEnd ones remain, so a view
        // attached later, for example after recreation, receives them in call order.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call. After setItemIsPlaying(2, true) then setItemIsPlaying(2,
     * false), a newly attached view replays both and ends with item 2 not playing.
     */
    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        val command = SetItemIsPlayingCommand(position, isPlaying)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setItemIsPlaying(position, isPlaying) }
        viewCommands.afterApply(command)
    }

    override fun invalidateData() {
        val command = InvalidateDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.invalidateData() }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Each progress update is added to the queue and kept, so a view that attaches later receives
     * every queued update in the order the calls were made.
     */
    override fun updatePlayerProgress(position: Int, progress: MediaResourceProgress) {
        val command = UpdatePlayerProgressCommand(position, progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updatePlayerProgress(position, progress) }
        viewCommands.afterApply(command)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        val command = ShowErrorRequestDialogCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRequestDialog(errorMessage) }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation commands run once. If one is issued while no view is attached, it fires on the
     * next attach and is then removed.
     */
    override fun openPurchaseMelodyScreen(melodyId: Int) {
        val command = OpenPurchaseMelodyScreenCommand(melodyId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openPurchaseMelodyScreen(melodyId) }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are captured at call time and passed unchanged to the view, including when the
     * command is deferred.
     */
    override fun openAllMelodyScreen(title: String, searchedText: String) {
        val command = OpenAllMelodyScreenCommand(title, searchedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAllMelodyScreen(title, searchedText) }
        viewCommands.afterApply(command)
    }

    override fun openArtistAllMelodyScreen(title: String, idArtist: Int) {
        val command = OpenArtistAllMelodyScreenCommand(title, idArtist)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openArtistAllMelodyScreen(title, idArtist) }
        viewCommands.afterApply(command)
    }

    override fun openAuthScreen(requestCode: Int) {
        val command = OpenAuthScreenCommand(requestCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAuthScreen(requestCode) }
        viewCommands.afterApply(command)
    }


    /**
     * Command tags equal the method names, and the strategy class passed with each tag controls
     * whether the command stays in the queue after it is applied.
     */
    inner class SetStateCommand(val state: SearchViewState) : ViewCommand<SearchView>(
            "setState",
            AddToEndStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.setState(state)
        }
    }

    inner class SetItemIsPlayingCommand(val position: Int, val isPlaying: Boolean) : ViewCommand<SearchView>(
            "setItemIsPlaying",
            AddToEndStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.setItemIsPlaying(position, isPlaying)
        }
    }

    inner class InvalidateDataCommand : ViewCommand<SearchView>(
            "invalidateData",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.invalidateData()
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<SearchView>(
            "showMessage",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showMessage(message)
        }
    }

    /**
     * Keeps position and progress so the update can be replayed on a later attach; apply forwards
     * them unchanged.
     */
    inner class UpdatePlayerProgressCommand(
            val position: Int,
            val progress: MediaResourceProgress
    ) : ViewCommand<SearchView>(
            "updatePlayerProgress",
            AddToEndStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.updatePlayerProgress(position, progress)
        }
    }

    /**
     * errorMessage is nullable and passed through to the view as given.
     */
    inner class ShowErrorRequestDialogCommand(val errorMessage: String?) : ViewCommand<SearchView>(
            "showErrorRequestDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showErrorRequestDialog(errorMessage)
        }
    }

    inner class OpenPurchaseMelodyScreenCommand(val melodyId: Int) : ViewCommand<SearchView>(
            "openPurchaseMelodyScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.openPurchaseMelodyScreen(melodyId)
        }
    }

    inner class OpenAllMelodyScreenCommand(val title: String, val searchedText: String) :
            ViewCommand<SearchView>(
                    "openAllMelodyScreen",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.openAllMelodyScreen(title, searchedText)
        }
    }

    inner class OpenArtistAllMelodyScreenCommand(val title: String, val idArtist: Int) :
            ViewCommand<SearchView>(
                    "openArtistAllMelodyScreen",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.openArtistAllMelodyScreen(title, idArtist)
        }
    }

    inner class OpenAuthScreenCommand(val requestCode: Int) : ViewCommand<SearchView>(
            "openAuthScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.openAuthScreen(requestCode)
        }
    }

}
