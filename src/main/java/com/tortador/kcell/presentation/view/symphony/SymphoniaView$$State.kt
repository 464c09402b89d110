/*
 * Queues calls on SymphoniaView and forwards them to the attached views, following the same
 * pattern as the purchase screen's view state: build a command, pass it to beforeApply, return
 * early with no view, call every view, then afterApply. Four categories (pop, chanson, jokes,
 * hits) each get a playing-flag command and a progress command keyed by list position, plus one
 * command clearing all playing flags. Playing flags and clearing are kept in the queue in call
 * order, each category's progress keeps only its newest command, and error dialogs and navigation
 * are delivered once.
 */
package com.tortador.kcell.presentation.view.symphony

import com.tortador.kcell.domain.global.models.SymphonyDay
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.SymphoniaViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SymphoniaView$$State` : MvpViewState<SymphoniaView>(), SymphoniaView {

    override fun setState(state: SymphoniaViewState) {
        val command = SetStateCommand(state)
        // Queuing comes before the view check, so calls made while the screen is detached are
        // still replayed when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEnd keeps each state in the queue; a recreated view gets every setState in order and
     * ends on the last.
     */
    inner class SetStateCommand(val state: SymphoniaViewState) : ViewCommand<SymphoniaView>("setState", AddToEndStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.setState(state)
    }

    override fun setPopItemIsPlaying(position: Int, isPlaying: Boolean) {
        val command = SetPopItemIsPlayingCommand(position, isPlaying)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPopItemIsPlaying(position, isPlaying) }
        // Not reached when there is no view; for AddToEnd commands afterApply leaves the queue
        // unchanged, so the early return loses nothing.
        viewCommands.afterApply(command)
    }

    /**
     * Each call adds a command rather than replacing the previous one, so toggling position 3 on
     * and then off leaves both queued and a reattached view replays on then off, ending not
     * playing.
     */
    inner class SetPopItemIsPlayingCommand(val position: Int, val isPlaying: Boolean) : ViewCommand<SymphoniaView>("setPopItemIsPlaying", AddToEndStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.setPopItemIsPlaying(position, isPlaying)
    }

    override fun setChansonItemIsPlaying(position: Int, isPlaying: Boolean) {
        val command = SetChansonItemIsPlayingCommand(position, isPlaying)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setChansonItemIsPlaying(position, isPlaying) }
        viewCommands.afterApply(command)
    }

    inner class SetChansonItemIsPlayingCommand(val position: Int, val isPlaying: Boolean) : ViewCommand<SymphoniaView>("setChansonItemIsPlaying", AddToEndStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.setChansonItemIsPlaying(position, isPlaying)
    }

    override fun setJokesItemIsPlaying(position: Int, isPlaying: Boolean) {
        val command = SetJokesItemIsPlayingCommand(position, isPlaying)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setJokesItemIsPlaying(position, isPlaying) }
        viewCommands.afterApply(command)
    }

    inner class SetJokesItemIsPlayingCommand(val position: Int, val isPlaying: Boolean) : ViewCommand<SymphoniaView>("setJokesItemIsPlaying", AddToEndStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.setJokesItemIsPlaying(position, isPlaying)
    }

    override fun setHitsItemIsPlaying(position: Int, isPlaying: Boolean) {
        val command = SetHitsItemIsPlayingCommand(position, isPlaying)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setHitsItemIsPlaying(position, isPlaying) }
        viewCommands.afterApply(command)
    }

    inner class SetHitsItemIsPlayingCommand(val position: Int, val isPlaying: Boolean) : ViewCommand<SymphoniaView>("setHitsItemIsPlaying", AddToEndStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.setHitsItemIsPlaying(position, isPlaying)
    }

    override fun clearAllItemIsPlaying() {
        val command = ClearAllItemIsPlayingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.clearAllItemIsPlaying() }
        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEnd like the playing flags, so on replay it clears whatever flags earlier
     * commands set before any later setXItemIsPlaying calls take effect again; the earlier flag
     * commands stay in the queue.
     */
    inner class ClearAllItemIsPlayingCommand : ViewCommand<SymphoniaView>("clearAllItemIsPlaying", AddToEndStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.clearAllItemIsPlaying()
    }

    override fun updatePopItemPlayerProgress(position: Int, progress: MediaResourceProgress) {
        val command = UpdatePopItemPlayerProgressCommand(position, progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updatePopItemPlayerProgress(position, progress) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle removes any queued command of this same class before adding the new one, so
     * after updatePopItemPlayerProgress(2, a) then (5, b) only position 5 with b is replayed;
     * other categories' progress commands are separate classes and are not removed.
     */
    inner class UpdatePopItemPlayerProgressCommand(val position: Int, val progress: MediaResourceProgress) : ViewCommand<SymphoniaView>("updatePopItemPlayerProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.updatePopItemPlayerProgress(position, progress)
    }

    override fun updateChansonItemPlayerProgress(position: Int, progress: MediaResourceProgress) {
        val command = UpdateChansonItemPlayerProgressCommand(position, progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateChansonItemPlayerProgress(position, progress) }
        viewCommands.afterApply(command)
    }

    /**
     * Same single-slot rule, scoped to chanson progress: a new call drops the previous chanson
     * progress command whatever its position.
     */
    inner class UpdateChansonItemPlayerProgressCommand(val position: Int, val progress: MediaResourceProgress) : ViewCommand<SymphoniaView>("updateChansonItemPlayerProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.updateChansonItemPlayerProgress(position, progress)
    }

    override fun updateJokesItemPlayerProgress(position: Int, progress: MediaResourceProgress) {
        val command = UpdateJokesItemPlayerProgressCommand(position, progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateJokesItemPlayerProgress(position, progress) }
        viewCommands.afterApply(command)
    }

    inner class UpdateJokesItemPlayerProgressCommand(val position: Int, val progress: MediaResourceProgress) : ViewCommand<SymphoniaView>("updateJokesItemPlayerProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.updateJokesItemPlayerProgress(position, progress)
    }

    override fun updateHitsItemPlayerProgress(position: Int, progress: MediaResourceProgress) {
        val command = UpdateHitsItemPlayerProgressCommand(position, progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateHitsItemPlayerProgress(position, progress) }
        viewCommands.afterApply(command)
    }

    inner class UpdateHitsItemPlayerProgressCommand(val position: Int, val progress: MediaResourceProgress) : ViewCommand<SymphoniaView>("updateHitsItemPlayerProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.updateHitsItemPlayerProgress(position, progress)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        val command = ShowErrorRequestDialogCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRequestDialog(errorMessage) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: an error dialog requested while detached is shown on the next attach and then
     * dropped from the queue, so it is not shown again after recreation.
     */
    inner class ShowErrorRequestDialogCommand(val errorMessage: String?) : ViewCommand<SymphoniaView>("showErrorRequestDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.showErrorRequestDialog(errorMessage)
    }

    override fun openPurchaseSymphonyScreen(symphonyDay: SymphonyDay) {
        val command = OpenPurchaseSymphonyScreenCommand(symphonyDay)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openPurchaseSymphonyScreen(symphonyDay) }
        viewCommands.afterApply(command)
    }

    /**
     * Runs once: queued while no view is attached and removed after the first view receives it, so
     * a recreated screen does not reopen the purchase screen.
     */
    inner class OpenPurchaseSymphonyScreenCommand(val symphonyDay: SymphonyDay) : ViewCommand<SymphoniaView>("openPurchaseSymphonyScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.openPurchaseSymphonyScreen(symphonyDay)
    }

    override fun openAllMelodyScreen(title: String, symphonyDay: SymphonyDay) {
        val command = OpenAllMelodyScreenCommand(title, symphonyDay)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAllMelodyScreen(title, symphonyDay) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries both the title and the SymphonyDay to openAllMelodyScreen and is delivered once,
     * like the other navigation command.
     */
    inner class OpenAllMelodyScreenCommand(val title: String, val symphonyDay: SymphonyDay) : ViewCommand<SymphoniaView>("openAllMelodyScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SymphoniaView) = view.openAllMelodyScreen(title, symphonyDay)
    }
}
