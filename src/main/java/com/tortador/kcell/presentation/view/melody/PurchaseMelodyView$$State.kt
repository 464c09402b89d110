/*
 * Records every call made on PurchaseMelodyView as a command object and forwards it to the views
 * attached at that moment, so a screen that attaches later or is recreated still gets what the
 * presenter asked for. Each method builds its command and hands it to the inherited viewCommands
 * queue through beforeApply. It returns early when no view is attached. Otherwise it calls the
 * same method on each attached view and then calls afterApply. The command's strategy decides what
 * the queue keeps: AddToEnd commands stay and are replayed on each attach, and OneExecution
 * commands are removed once they reach a view.
 */
package com.tortador.kcell.presentation.view.melody

import android.graphics.drawable.Drawable
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.PurchaseMelodyViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter talks to this object and not to a real
 * screen; the inherited views collection holds the screens attached now, and viewCommands holds
 * the calls kept for replay.
 */
class `PurchaseMelodyView$$State` : MvpViewState<PurchaseMelodyView>(), PurchaseMelodyView {

    override fun setState(state: PurchaseMelodyViewState) {
        val command = SetStateCommand(state)

        // The command is queued before the view check, so a call made while no screen is attached
        // is kept for replay and not lost.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here, so afterApply is skipped and even a
        // OneExecution command stays queued until a view attaches.
        if(hasNotView()) return

        // Every attached view gets the call directly; the queued command object is not what
        // delivers it here.
        views.forEach { it.setState(state) }

        // For OneExecution commands this removes the entry just delivered; for AddToEnd ones like
        // this setState command it leaves the queue unchanged, so the state is reapplied to the
        // next view that attaches.
        viewCommands.afterApply(command)
    }

    /**
     * Example: three calls while detached queue three commands; on attach they replay in call
     * order, so the third image is applied last, and all three stay queued for later attaches.
     */
    override fun setPlayButtonImage(image: Drawable?) {
        val command = SetPlayButtonImageCommand(image)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setPlayButtonImage(image) }

        viewCommands.afterApply(command)
    }

    override fun setIsFavorite(isFavorite: Boolean) {
        val command = SetIsFavoriteCommand(isFavorite)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setIsFavorite(isFavorite) }

        viewCommands.afterApply(command)
    }

    /**
     * A message sent while a view is attached is shown and dropped at once; one sent while
     * detached waits and is shown once on the next attach, not on every recreation.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showMessage(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Progress updates are one-shot too, so updates sent while detached pile up and are replayed
     * back to back on attach, then removed; a null progress is passed through as is.
     */
    override fun updatePlayerProgress(progress: MediaResourceProgress?) {
        val command = UpdatePlayerProgressCommand(progress)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.updatePlayerProgress(progress) }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String?, info: String) {
        val command = ShowInfoDialogCommand(title, info)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showInfoDialog(title, info) }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialogWithCallback(title: String?, info: String) {
        val command = ShowInfoDialogWithCallbackCommand(title, info)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showInfoDialogWithCallback(title, info) }

        viewCommands.afterApply(command)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        val command = ShowErrorRequestDialogCommand(errorMessage)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showErrorRequestDialog(errorMessage) }

        viewCommands.afterApply(command)
    }

    override fun openAboutServiceScreen() {
        val command = OpenAboutServiceScreenCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.openAboutServiceScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * The request code is stored in the command, so a replayed call opens the auth screen with the
     * value given at call time.
     */
    override fun openAuthScreen(requestCode: Int) {
        val command = OpenAuthScreenCommand(requestCode)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.openAuthScreen(requestCode) }

        viewCommands.afterApply(command)
    }

    override fun openPreviousScreen() {
        val command = OpenPreviousScreenCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.openPreviousScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one setState call; apply repeats that call on a given view when the
     * queue replays it, and the string names the command after its method.
     */
    inner class SetStateCommand(
        val state: PurchaseMelodyViewState
    ) :
        ViewCommand<PurchaseMelodyView>(
            "setState",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.setState(state)
        }
    }

    inner class SetPlayButtonImageCommand(
        val image: Drawable?
    ) :
        ViewCommand<PurchaseMelodyView>(
            "setPlayButtonImage",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.setPlayButtonImage(image)
        }
    }

    inner class SetIsFavoriteCommand(
        val isFavorite: Boolean
    ) :
        ViewCommand<PurchaseMelodyView>(
            "setIsFavorite",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.setIsFavorite(isFavorite)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) :
        ViewCommand<PurchaseMelodyView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.showMessage(message)
        }
    }

    inner class UpdatePlayerProgressCommand(
        val progress: MediaResourceProgress?
    ) :
        ViewCommand<PurchaseMelodyView>(
            "updatePlayerProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.updatePlayerProgress(progress)
        }
    }

    inner class ShowInfoDialogCommand(
        val title: String?,
        val info: String
    ) :
        ViewCommand<PurchaseMelodyView>(
            "showInfoDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.showInfoDialog(title, info)
        }
    }

    inner class ShowInfoDialogWithCallbackCommand(
        val title: String?,
        val info: String
    ) :
        ViewCommand<PurchaseMelodyView>(
            "showInfoDialogWithCallback",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.showInfoDialogWithCallback(title, info)
        }
    }

    inner class ShowErrorRequestDialogCommand(
        val errorMessage: String?
    ) :
        ViewCommand<PurchaseMelodyView>(
            "showErrorRequestDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.showErrorRequestDialog(errorMessage)
        }
    }

    /**
     * Takes no arguments, yet a new instance is made on each call, so repeated calls while
     * detached queue separate navigation commands that each run once on attach.
     */
    inner class OpenAboutServiceScreenCommand :
        ViewCommand<PurchaseMelodyView>(
            "openAboutServiceScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.openAboutServiceScreen()
        }
    }

    inner class OpenAuthScreenCommand(
        val requestCode: Int
    ) :
        ViewCommand<PurchaseMelodyView>(
            "openAuthScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.openAuthScreen(requestCode)
        }
    }

    inner class OpenPreviousScreenCommand :
        ViewCommand<PurchaseMelodyView>(
            "openPreviousScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: PurchaseMelodyView) {
            view.openPreviousScreen()
        }
    }

}
