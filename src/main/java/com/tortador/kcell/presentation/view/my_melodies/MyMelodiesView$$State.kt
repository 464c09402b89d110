/*
 * Stands between the presenter and the purchased-melodies screen: every call on MyMelodiesView
 * becomes a command object, is offered to the inherited viewCommands queue, and is forwarded to
 * each attached view when there is one. Only setState uses AddToEndStrategy, so every state sent
 * is replayed to any view that attaches later. Every other command uses OneExecutionStateStrategy:
 * afterApply removes it right after it reaches an attached view, and it is kept until the next
 * attach if no view is present. Commands replay in the order they were queued, so position-based
 * list updates arrive in call order.
 */
package com.tortador.kcell.presentation.view.my_melodies

import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.MyMelodiesViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Views attach and detach through the inherited MvpViewState methods; this class only adds one
 * override and one command type for each interface method.
 */
class `MyMelodiesView$$State` : MvpViewState<MyMelodiesView>(), MyMelodiesView {

    /**
     * setState is the only call kept after delivery; a recreated screen gets every state sent so
     * far, in call order, interleaved with any one-shot commands still waiting.
     */
    override fun setState(state: MyMelodiesViewState) {
        val command = SetStateCommand(state)

        viewCommands.beforeApply(command)

        // Returning before afterApply is what leaves a OneExecution command waiting: for example,
        // deleteItem(2) sent while detached stays queued and is applied once when a view attaches.
        if(hasNotView()) return

        views.forEach { it.setState(state) }

        viewCommands.afterApply(command)
    }

    /**
     * Marks the row at position as playing or not; position is passed through unchanged, with no
     * range check in this class.
     */
    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        val command = SetItemIsPlayingCommand(position, isPlaying)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setItemIsPlaying(position, isPlaying) }

        viewCommands.afterApply(command)
    }

    override fun showMelodyMenu(
        isPlaying: Boolean,
        position: Int,
        purchasedMelody: PurchasedMelody
    ) {
        // The melody object is captured by the command, so a replayed menu shows the melody passed
        // at call time.
        val command = ShowMelodyMenuCommand(isPlaying, position, purchasedMelody)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showMelodyMenu(isPlaying, position, purchasedMelody) }

        viewCommands.afterApply(command)
    }

    /**
     * Deletes are one-shot and replay in order, so deleteItem(3) and then deleteItem(1) queued
     * while detached reach the view as 3 and then 1, not reordered.
     */
    override fun deleteItem(position: Int) {
        val command = DeleteItemCommand(position)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.deleteItem(position) }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showMessage(message) }

        viewCommands.afterApply(command)
    }

    override fun showConfirmDialog(
        title: String,
        description: String,
        confirmButtonText: String
    ) {
        val command = ShowConfirmDialogCommand(title, description, confirmButtonText)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showConfirmDialog(title, description, confirmButtonText) }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, description: String) {
        val command = ShowInfoDialogCommand(title, description)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showInfoDialog(title, description) }

        viewCommands.afterApply(command)
    }

    /**
     * Progress ticks sent while no view is attached are all delivered back to back on attach, not
     * only the newest one.
     */
    override fun updatePlayerProgress(position: Int, progress: MediaResourceProgress) {
        val command = UpdatePlayerProgressCommand(position, progress)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.updatePlayerProgress(position, progress) }

        viewCommands.afterApply(command)
    }

    override fun updateItemInfo(
        position: Int,
        setForYourself: Boolean,
        isDeletedToPlaylist: Boolean
    ) {
        // Both flags travel in one command, so a replay updates them for the same row in a single
        // call.
        val command = UpdateItemInfoCommand(position, setForYourself, isDeletedToPlaylist)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.updateItemInfo(position, setForYourself, isDeletedToPlaylist) }

        viewCommands.afterApply(command)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        val command = ShowErrorRequestDialogCommand(errorMessage)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showErrorRequestDialog(errorMessage) }

        viewCommands.afterApply(command)
    }

    override fun openAuthScreen(requestCode: Int) {
        val command = OpenAuthScreenCommand(requestCode)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.openAuthScreen(requestCode) }

        viewCommands.afterApply(command)
    }

    /**
     * Going back is one-shot: if it is requested while detached, the next attached view goes back
     * once and a later recreation does not repeat it.
     */
    override fun backToPreviousScreen() {
        val command = BackToPreviousScreenCommand()

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.backToPreviousScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * The two switch setters are one-shot, unlike setState, so a recreated screen does not get the
     * switch value again from this queue.
     */
    override fun checkedMenuRftSwitch(isChecked: Boolean) {
        val command = CheckedMenuRftSwitchCommand(isChecked)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.checkedMenuRftSwitch(isChecked) }

        viewCommands.afterApply(command)
    }

    override fun checkedMenuRbtSwitch(isChecked: Boolean) {
        val command = CheckedMenuRbtSwitchCommand(isChecked)

        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.checkedMenuRbtSwitch(isChecked) }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the state argument for replay; AddToEndStrategy leaves it in viewCommands after
     * afterApply, so it is reapplied on every attach.
     */
    inner class SetStateCommand(
        val state: MyMelodiesViewState
    ) :
        ViewCommand<MyMelodiesView>(
            "setState",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.setState(state)
        }
    }

    /**
     * Built with OneExecutionStateStrategy because setItemIsPlaying has no annotation of its own
     * and so falls under the interface-level one.
     */
    inner class SetItemIsPlayingCommand(
        val position: Int,
        val isPlaying: Boolean
    ) :
        ViewCommand<MyMelodiesView>(
            "setItemIsPlaying",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.setItemIsPlaying(position, isPlaying)
        }
    }

    inner class ShowMelodyMenuCommand(
        val isPlaying: Boolean,
        val position: Int,
        val purchasedMelody: PurchasedMelody
    ) :
        ViewCommand<MyMelodiesView>(
            "showMelodyMenu",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.showMelodyMenu(isPlaying, position, purchasedMelody)
        }
    }

    inner class DeleteItemCommand(
        val position: Int
    ) :
        ViewCommand<MyMelodiesView>(
            "deleteItem",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.deleteItem(position)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) :
        ViewCommand<MyMelodiesView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.showMessage(message)
        }
    }

    inner class ShowConfirmDialogCommand(
        val title: String,
        val description: String,
        val confirmButtonText: String
    ) :
        ViewCommand<MyMelodiesView>(
            "showConfirmDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.showConfirmDialog(title, description, confirmButtonText)
        }
    }

    inner class ShowInfoDialogCommand(
        val title: String,
        val description: String
    ) :
        ViewCommand<MyMelodiesView>(
            "showInfoDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.showInfoDialog(title, description)
        }
    }

    inner class UpdatePlayerProgressCommand(
        val position: Int,
        val progress: MediaResourceProgress
    ) :
        ViewCommand<MyMelodiesView>(
            "updatePlayerProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.updatePlayerProgress(position, progress)
        }
    }

    inner class UpdateItemInfoCommand(
        val position: Int,
        val setForYourself: Boolean,
        val isDeletedToPlaylist: Boolean
    ) :
        ViewCommand<MyMelodiesView>(
            "updateItemInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.updateItemInfo(position, setForYourself, isDeletedToPlaylist)
        }
    }

    inner class ShowErrorRequestDialogCommand(
        val errorMessage: String?
    ) :
        ViewCommand<MyMelodiesView>(
            "showErrorRequestDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.showErrorRequestDialog(errorMessage)
        }
    }

    inner class OpenAuthScreenCommand(
        val requestCode: Int
    ) :
        ViewCommand<MyMelodiesView>(
            "openAuthScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.openAuthScreen(requestCode)
        }
    }

    /**
     * A fresh instance is made per call, so two back calls while detached queue two commands that
     * both run on attach.
     */
    inner class BackToPreviousScreenCommand :
        ViewCommand<MyMelodiesView>(
            "backToPreviousScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.backToPreviousScreen()
        }
    }

    inner class CheckedMenuRftSwitchCommand(
        val isChecked: Boolean
    ) :
        ViewCommand<MyMelodiesView>(
            "checkedMenuRftSwitch",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.checkedMenuRftSwitch(isChecked)
        }
    }

    inner class CheckedMenuRbtSwitchCommand(
        val isChecked: Boolean
    ) :
        ViewCommand<MyMelodiesView>(
            "checkedMenuRbtSwitch",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MyMelodiesView) {
            view.checkedMenuRbtSwitch(isChecked)
        }
    }

}
