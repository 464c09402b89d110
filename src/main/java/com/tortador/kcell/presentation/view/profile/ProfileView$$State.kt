/*
 * Records each ProfileView call as a command object and forwards it to every attached view through
 * Moxy's view-state queue. Each override builds its command and hands it to
 * viewCommands.beforeApply so the strategy can queue it. If any view is attached, the override
 * then calls the same method on each one and lets afterApply finish the strategy. All seven
 * commands use OneExecutionStateStrategy, so a call made while no view is attached waits in the
 * queue and runs once when a view attaches.
 */
package com.tortador.kcell.presentation.view.profile

import com.tortador.kcell.presentation.states.ProfileViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    /**
     * When a view is attached, the state reaches it once and afterApply drops the command, so a
     * view that attaches later gets no replay of this state.
     */
    override fun setState(state: ProfileViewState) {
        val command = SetStateCommand(state)
        // beforeApply must run before the view check. When no view is attached, the early return
        // skips afterApply, and the queued command is what delivers the call on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // views can hold more than one attached view, and each one receives the call with the same
        // arguments.
        views.forEach { it.setState(state) }
        // For OneExecutionStateStrategy this removes the command again, so it is not replayed to
        // views attached afterwards.
        viewCommands.afterApply(command)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        val command = ShowErrorRequestDialogCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRequestDialog(errorMessage) }
        viewCommands.afterApply(command)
    }

    override fun openMainScreen() {
        val command = OpenMainScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openMainScreen() }
        viewCommands.afterApply(command)
    }

    override fun openFavoriteMelodyScreen() {
        val command = OpenFavoriteMelodyScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openFavoriteMelodyScreen() }
        viewCommands.afterApply(command)
    }

    override fun openMyMelodyScreen() {
        val command = OpenMyMelodyScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openMyMelodyScreen() }
        viewCommands.afterApply(command)
    }

    override fun openAboutServiceScreen() {
        val command = OpenAboutServiceScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAboutServiceScreen() }
        viewCommands.afterApply(command)
    }

    /**
     * requestCode is stored in the command unchanged, so a deferred call opens the auth screen
     * with the same code it was given.
     */
    override fun openAuthScreen(requestCode: Int) {
        val command = OpenAuthScreenCommand(requestCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAuthScreen(requestCode) }
        viewCommands.afterApply(command)
    }


    /**
     * Each inner command class captures one call's arguments. Its first constructor argument is a
     * tag string equal to the method name, and the strategy class decides how the queue handles
     * it. apply runs the stored call on a view when the queue is replayed.
     */
    inner class SetStateCommand(val state: ProfileViewState) : ViewCommand<ProfileView>(
            "setState",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.setState(state)
        }
    }

    /**
     * errorMessage may be null and is passed through to the view as given.
     */
    inner class ShowErrorRequestDialogCommand(val errorMessage: String?) : ViewCommand<ProfileView>(
            "showErrorRequestDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showErrorRequestDialog(errorMessage)
        }
    }

    inner class OpenMainScreenCommand : ViewCommand<ProfileView>(
            "openMainScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openMainScreen()
        }
    }

    inner class OpenFavoriteMelodyScreenCommand : ViewCommand<ProfileView>(
            "openFavoriteMelodyScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openFavoriteMelodyScreen()
        }
    }

    inner class OpenMyMelodyScreenCommand : ViewCommand<ProfileView>(
            "openMyMelodyScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openMyMelodyScreen()
        }
    }

    inner class OpenAboutServiceScreenCommand : ViewCommand<ProfileView>(
            "openAboutServiceScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openAboutServiceScreen()
        }
    }

    inner class OpenAuthScreenCommand(val requestCode: Int) : ViewCommand<ProfileView>(
            "openAuthScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openAuthScreen(requestCode)
        }
    }
}
