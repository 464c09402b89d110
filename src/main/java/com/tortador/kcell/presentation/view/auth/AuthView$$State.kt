/*
 * Relays each AuthView call from a presenter to every attached view and records it in a command
 * queue that is replayed to views attaching later. Every override follows the same order: build
 * the command, let its strategy queue it through beforeApply, stop if no view is attached, call
 * each view directly, then let the strategy drop it through afterApply. The four state-like calls
 * stay queued for good and replay in call order. The dialog, message and navigation calls are
 * delivered once and then forgotten.
 */
package com.tortador.kcell.presentation.view.auth

import com.tortador.kcell.presentation.states.AuthViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AuthView$$State` : MvpViewState<AuthView>(), AuthView {
    /**
     * Each state is appended and kept, so after setState(A) then setState(B) a newly attached view
     * receives A and then B, and the queue grows by one entry per call.
     */
    override fun setState(state: AuthViewState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued; for one-shot commands, skipping
        // afterApply is what keeps them pending until the next attach.
        if(hasNotView())
            return

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like setState, each call adds a lasting queue entry, so a view attaching after two wrong
     * attempts replays the wrong-password reaction twice.
     */
    override fun wrongPassword() {
        val command = WrongPasswordCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.wrongPassword()
        }

        viewCommands.afterApply(command)
    }

    override fun emptyPassword() {
        val command = EmptyPasswordCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.emptyPassword()
        }

        viewCommands.afterApply(command)
    }

    override fun noInternet() {
        val command = NoInternetCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.noInternet()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if shown live, afterApply drops it right away; if queued while detached, it is
     * shown once on attach and then removed.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showInfoDialog(title, info)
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

    override fun openAboutScreen() {
        val command = OpenAboutScreenCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.openAboutScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued while detached like the other one-shot calls, so going back happens as soon as a view
     * attaches rather than being lost.
     */
    override fun backToPreviousScreen() {
        val command = BackToPreviousScreenCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.backToPreviousScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class SetStateCommand(val state: AuthViewState) : ViewCommand<AuthView>("setState", AddToEndStrategy::class.java){
        override fun apply(view: AuthView) {
            view.setState(state)
        }
    }

    inner class WrongPasswordCommand : ViewCommand<AuthView>("wrongPassword", AddToEndStrategy::class.java){
        override fun apply(view: AuthView) {
            view.wrongPassword()
        }
    }

    inner class EmptyPasswordCommand : ViewCommand<AuthView>("emptyPassword", AddToEndStrategy::class.java){
        override fun apply(view: AuthView) {
            view.emptyPassword()
        }
    }

    inner class NoInternetCommand : ViewCommand<AuthView>("noInternet", AddToEndStrategy::class.java){
        override fun apply(view: AuthView) {
            view.noInternet()
        }
    }

    /**
     * Holds the arguments so the call can be replayed with the same title and info to a view that
     * attaches later.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<AuthView>("showInfoDialog", OneExecutionStateStrategy::class.java){
        override fun apply(view: AuthView) {
            view.showInfoDialog(title, info)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<AuthView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(view: AuthView) {
            view.showMessage(message)
        }
    }

    inner class OpenAboutScreenCommand : ViewCommand<AuthView>("openAboutScreen", OneExecutionStateStrategy::class.java){
        override fun apply(view: AuthView) {
            view.openAboutScreen()
        }
    }

    inner class BackToPreviousScreenCommand : ViewCommand<AuthView>("backToPreviousScreen", OneExecutionStateStrategy::class.java){
        override fun apply(view: AuthView) {
            view.backToPreviousScreen()
        }
    }
}
