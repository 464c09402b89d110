/*
 * Relays each BasePagingMelodyView call to every attached view and records it in a command queue
 * whose per-command strategy decides what a view attaching later receives. Each override builds
 * its command, passes it to beforeApply, returns early if no view is attached, calls every
 * attached view, and finishes with afterApply. setState keeps only its latest value and
 * setItemIsPlaying keeps every call. All other calls, including progress updates, list edits,
 * dialogs and navigation, are replayed once if they arrived while detached and are otherwise
 * dropped after delivery.
 */
package com.tortador.kcell.presentation.view.global

import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.BasePagingMelodyViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BasePagingMelodyView$$State` : MvpViewState<BasePagingMelodyView>(), BasePagingMelodyView {
    /**
     * Kept for good: replaying (3, true) then (3, false) in call order leaves item 3 not playing,
     * so the last flag for each position wins on a new view.
     */
    inner class SetItemIsPlayingCommand(val position: Int, val isPlaying: Boolean) : ViewCommand<BasePagingMelodyView>("setItemIsPlaying", AddToEndStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.setItemIsPlaying(position, isPlaying)
        }
    }

    /**
     * One-shot even though it fires often: each update made while detached is queued separately,
     * so three updates before attach are all replayed once, in order, then removed.
     */
    inner class UpdatePlayerProgressCommand(val position: Int, val progress: MediaResourceProgress) : ViewCommand<BasePagingMelodyView>("updatePlayerProgress", OneExecutionStateStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.updatePlayerProgress(position, progress)
        }
    }

    /**
     * Only the newest state survives: setState(A) then setState(B) leaves just B in the queue, so
     * a new view is not walked through stale states.
     */
    inner class SetStateCommand(val state: BasePagingMelodyViewState) : ViewCommand<BasePagingMelodyView>("setState", AddToEndSingleStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.setState(state)
        }
    }

    inner class PrepareLoadingDataCommand : ViewCommand<BasePagingMelodyView>("prepareLoadingData", OneExecutionStateStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.prepareLoadingData()
        }
    }

    inner class InvalidateDataCommand : ViewCommand<BasePagingMelodyView>("invalidateData", OneExecutionStateStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.invalidateData()
        }
    }

    inner class RefreshDataCommand : ViewCommand<BasePagingMelodyView>("refreshData", OneExecutionStateStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.refreshData()
        }
    }

    inner class ShowErrorRequestDialogCommand(val errorMessage: String?) : ViewCommand<BasePagingMelodyView>("showErrorRequestDialog", OneExecutionStateStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.showErrorRequestDialog(errorMessage)
        }
    }

    /**
     * The request code is captured so a replay opens the auth screen with the same code the
     * presenter passed.
     */
    inner class OpenAuthScreenCommand(val requestCode: Int) : ViewCommand<BasePagingMelodyView>("openAuthScreen", OneExecutionStateStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.openAuthScreen(requestCode)
        }
    }

    /**
     * Queued removals replay in call order, with each position as given at call time.
     */
    inner class RemoveItemFromListCommand(val position: Int) : ViewCommand<BasePagingMelodyView>("removeItemFromList", OneExecutionStateStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.removeItemFromList(position)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<BasePagingMelodyView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.showMessage(message)
        }
    }

    inner class DoIfForbiddenAndAuthIsCancelledCommand : ViewCommand<BasePagingMelodyView>("doIfForbiddenAndAuthIsCancelled", OneExecutionStateStrategy::class.java){
        override fun apply(view: BasePagingMelodyView) {
            view.doIfForbiddenAndAuthIsCancelled()
        }
    }

    /**
     * Each call both updates live views and adds a lasting queue entry, so toggling playback often
     * grows the queue.
     */
    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        val command = SetItemIsPlayingCommand(position, isPlaying)
        viewCommands.beforeApply(command)

        // Leaving before afterApply keeps one-shot commands queued for the next view; kept
        // commands stay queued either way.
        if(hasNotView())
            return

        views.forEach {
            it.setItemIsPlaying(position, isPlaying)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A view attached at the time gets the update now and afterApply then drops the command, so it
     * is not stored for views that attach later.
     */
    override fun updatePlayerProgress(position: Int, progress: MediaResourceProgress) {
        val command = UpdatePlayerProgressCommand(position, progress)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.updatePlayerProgress(position, progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * beforeApply first removes any earlier SetStateCommand, then appends this one.
     */
    override fun setState(state: BasePagingMelodyViewState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    override fun prepareLoadingData() {
        val command = PrepareLoadingDataCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.prepareLoadingData()
        }

        viewCommands.afterApply(command)
    }

    override fun invalidateData() {
        val command = InvalidateDataCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.invalidateData()
        }

        viewCommands.afterApply(command)
    }

    override fun refreshData() {
        val command = RefreshDataCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.refreshData()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null message is passed through unchanged to each view.
     */
    override fun showErrorRequestDialog(errorMessage: String?) {
        val command = ShowErrorRequestDialogCommand(errorMessage)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showErrorRequestDialog(errorMessage)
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
     * Delivered once to current views; the removal is not re-sent to views that attach later
     * unless the call arrived while none was attached.
     */
    override fun removeItemFromList(position: Int) {
        val command = RemoveItemFromListCommand(position)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.removeItemFromList(position)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other one-shot calls, this reaches a late-attaching view exactly once.
     */
    override fun doIfForbiddenAndAuthIsCancelled() {
        val command = DoIfForbiddenAndAuthIsCancelledCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.doIfForbiddenAndAuthIsCancelled()
        }

        viewCommands.afterApply(command)
    }
}
