/*
 * Buffers calls on PurchaseSymphonyView through Moxy's view-state queue and forwards each one to
 * the attached views. Each override wraps its arguments in a matching inner command and hands it
 * to viewCommands.beforeApply, so the strategy can queue it. It then stops if no view is attached,
 * calls the same method on each view, and lets afterApply finish the strategy's bookkeeping.
 * Commands still queued are replayed through apply() when a view attaches, so state and the play
 * icon survive view recreation while messages, dialogs and navigation are delivered at most once.
 */
package com.tortador.kcell.presentation.view.symphony

import android.graphics.drawable.Drawable
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.PurchaseSymphonyViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PurchaseSymphonyView$$State` : MvpViewState<PurchaseSymphonyView>(), PurchaseSymphonyView {

    override fun setState(state: PurchaseSymphonyViewState) {
        val command = SetStateCommand(state)
        // beforeApply runs before the hasNotView check so the command enters the queue even while
        // no view is attached; moving it below the return would lose calls made during recreation.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // views may hold more than one attached view; each receives the call directly rather than
        // through the command's apply().
        views.forEach { it.setState(state) }
        // Skipped on the early return, so a command with a one-execution strategy stays queued
        // until a view attaches and the replay completes it.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEnd keeps every setState command in the queue, so a reattached view replays all states
     * in call order and ends on the latest one.
     */
    inner class SetStateCommand(val state: PurchaseSymphonyViewState) : ViewCommand<PurchaseSymphonyView>("setState", AddToEndStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.setState(state)
    }

    override fun setPlayButtonIcon(drawable: Drawable?) {
        val command = SetPlayButtonIconCommand(drawable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPlayButtonIcon(drawable) }
        viewCommands.afterApply(command)
    }

    /**
     * Also AddToEnd; the nullable drawable is queued and replayed as given, so a null icon reaches
     * the view as well.
     */
    inner class SetPlayButtonIconCommand(val drawable: Drawable?) : ViewCommand<PurchaseSymphonyView>("setPlayButtonIcon", AddToEndStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.setPlayButtonIcon(drawable)
    }

    override fun updatePlayerProgress(progress: MediaResourceProgress?) {
        val command = UpdatePlayerProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updatePlayerProgress(progress) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: progress pushed while no view is attached waits in the queue, is delivered
     * once on the next attach and then removed; delivered progress is not replayed later.
     */
    inner class UpdatePlayerProgressCommand(val progress: MediaResourceProgress?) : ViewCommand<PurchaseSymphonyView>("updatePlayerProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.updatePlayerProgress(progress)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Removed from the queue after its first delivery, so a message is not shown again when the
     * view is recreated.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<PurchaseSymphonyView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.showMessage(message)
    }

    override fun showInfoDialog(title: String?, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String?, val info: String) : ViewCommand<PurchaseSymphonyView>("showInfoDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.showInfoDialog(title, info)
    }

    override fun showInfoDialogWithCallback(title: String?, info: String) {
        val command = ShowInfoDialogWithCallbackCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInfoDialogWithCallback(title, info) }
        viewCommands.afterApply(command)
    }

    /**
     * Same fields and strategy as ShowInfoDialogCommand; only the view method it calls differs.
     */
    inner class ShowInfoDialogWithCallbackCommand(val title: String?, val info: String) : ViewCommand<PurchaseSymphonyView>("showInfoDialogWithCallback", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.showInfoDialogWithCallback(title, info)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        val command = ShowErrorRequestDialogCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRequestDialog(errorMessage) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorRequestDialogCommand(val errorMessage: String?) : ViewCommand<PurchaseSymphonyView>("showErrorRequestDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.showErrorRequestDialog(errorMessage)
    }

    override fun openAboutServiceScreen() {
        val command = OpenAboutServiceScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAboutServiceScreen() }
        viewCommands.afterApply(command)
    }

    inner class OpenAboutServiceScreenCommand : ViewCommand<PurchaseSymphonyView>("openAboutServiceScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.openAboutServiceScreen()
    }

    override fun openAuthScreen(requestCode: Int) {
        val command = OpenAuthScreenCommand(requestCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAuthScreen(requestCode) }
        viewCommands.afterApply(command)
    }

    /**
     * requestCode reaches the view's openAuthScreen unchanged, whether on direct delivery or on
     * replay after attach.
     */
    inner class OpenAuthScreenCommand(val requestCode: Int) : ViewCommand<PurchaseSymphonyView>("openAuthScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.openAuthScreen(requestCode)
    }

    override fun openPreviousScreen() {
        val command = OpenPreviousScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openPreviousScreen() }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation command that is queued if no view is attached and run once, on the next attach.
     */
    inner class OpenPreviousScreenCommand : ViewCommand<PurchaseSymphonyView>("openPreviousScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PurchaseSymphonyView) = view.openPreviousScreen()
    }
}
