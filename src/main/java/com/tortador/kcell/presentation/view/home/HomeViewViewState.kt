/*
 * Sits between the home presenter and any attached HomeView, turning each interface call into a
 * ViewCommand object. Every method follows the same sequence: register the command with
 * viewCommands, stop if no view is attached, forward the call to each attached view, then tell
 * viewCommands the command was applied. Each command's apply repeats the original call, so Moxy
 * can replay commands that were queued while no view was attached. All commands use
 * OneExecutionStateStrategy, so a command that has reached a view is not replayed on a later
 * attach.
 */
package com.tortador.kcell.presentation.view.home

import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.HomeViewState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by this generated class name
class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {
  /**
   * Suppose setState arrives while the screen is detached. beforeApply leaves the SetStateCommand
   * queued and the early return skips delivery. When a view attaches, Moxy calls the command's
   * apply with the stored state.
   */
  override fun setState(state: HomeViewState) {
    val command = SetStateCommand(state)
    // This call must come before the hasNotView check. If it were moved below the check, a call
    // made while no view is attached would be dropped instead of queued.
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    // More than one view can be attached, and each one gets the same call with the same arguments.
    views.forEach { view -> view.setState(state) }

    // This line is reached only after delivery. It lets the strategy remove the command, so a
    // reattached view does not see it twice.
    viewCommands.afterApply(command)
  }

  /**
   * Two calls made while detached are both queued and replayed in call order, so the last
   * isPlaying value sent for a position wins.
   */
  override fun setNoveltyItemIsPlaying(position: Int, isPlaying: Boolean) {
    val command = SetNoveltyItemIsPlayingCommand(position, isPlaying)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.setNoveltyItemIsPlaying(position, isPlaying) }

    viewCommands.afterApply(command)
  }

  override fun setPopularItemIsPlaying(position: Int, isPlaying: Boolean) {
    val command = SetPopularItemIsPlayingCommand(position, isPlaying)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.setPopularItemIsPlaying(position, isPlaying) }

    viewCommands.afterApply(command)
  }

  /**
   * Progress updates take the same path. While detached, every update is queued, not just the
   * latest, so a view that attaches later receives each one in order.
   */
  override fun updateNoveltyPlayerProgress(position: Int, progress: MediaResourceProgress) {
    val command = UpdateNoveltyPlayerProgressCommand(position, progress)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.updateNoveltyPlayerProgress(position, progress) }

    viewCommands.afterApply(command)
  }

  override fun updatePopularPlayerProgress(position: Int, progress: MediaResourceProgress) {
    val command = UpdatePopularPlayerProgressCommand(position, progress)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.updatePopularPlayerProgress(position, progress) }

    viewCommands.afterApply(command)
  }

  /**
   * This method takes no arguments, so its command carries no fields, but it still passes through
   * the queue like the others.
   */
  override fun clearAllItemIsPlaying() {
    val command = ClearAllItemIsPlayingCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.clearAllItemIsPlaying() }

    viewCommands.afterApply(command)
  }

  override fun invalidateData() {
    val command = InvalidateDataCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.invalidateData() }

    viewCommands.afterApply(command)
  }

  override fun showMessage(message: String) {
    val command = ShowMessageCommand(message)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.showMessage(message) }

    viewCommands.afterApply(command)
  }

  /**
   * errorMessage may be null. It is stored and passed on unchanged, so the view must handle the
   * null case.
   */
  override fun showErrorRequestDialog(errorMessage: String?) {
    val command = ShowErrorRequestDialogCommand(errorMessage)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.showErrorRequestDialog(errorMessage) }

    viewCommands.afterApply(command)
  }

  /**
   * Navigation calls also queue while detached, so the genre screen opens once a view attaches
   * instead of being lost.
   */
  override fun openGenreMelodyScreen(genreIds: GenreIds, title: String) {
    val command = OpenGenreMelodyScreenCommand(genreIds, title)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.openGenreMelodyScreen(genreIds, title) }

    viewCommands.afterApply(command)
  }

  override fun openPurchaseMelodyScreen(melodyId: Int) {
    val command = OpenPurchaseMelodyScreenCommand(melodyId)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.openPurchaseMelodyScreen(melodyId) }

    viewCommands.afterApply(command)
  }

  override fun openAuthScreen(requestCode: Int) {
    val command = OpenAuthScreenCommand(requestCode)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.openAuthScreen(requestCode) }

    viewCommands.afterApply(command)
  }


  /**
   * Holds the arguments of one setState call, and apply replays that call on whatever view it is
   * given. The tag string matches the method name.
   */
  inner class SetStateCommand(val state: HomeViewState) :
    ViewCommand<HomeView>("setState", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.setState(state)
    }
  }

  inner class SetNoveltyItemIsPlayingCommand(val position: Int, val isPlaying: Boolean) :
    ViewCommand<HomeView>("setNoveltyItemIsPlaying", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.setNoveltyItemIsPlaying(position, isPlaying)
    }
  }

  inner class SetPopularItemIsPlayingCommand(val position: Int, val isPlaying: Boolean) :
    ViewCommand<HomeView>("setPopularItemIsPlaying", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.setPopularItemIsPlaying(position, isPlaying)
    }
  }

  /**
   * Keeps a reference to the progress object it was given, and apply passes that same instance to
   * the view.
   */
  inner class UpdateNoveltyPlayerProgressCommand(val position: Int, val progress: MediaResourceProgress) :
    ViewCommand<HomeView>("updateNoveltyPlayerProgress", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.updateNoveltyPlayerProgress(position, progress)
    }
  }

  inner class UpdatePopularPlayerProgressCommand(val position: Int, val progress: MediaResourceProgress) :
    ViewCommand<HomeView>("updatePopularPlayerProgress", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.updatePopularPlayerProgress(position, progress)
    }
  }

  inner class ClearAllItemIsPlayingCommand :
    ViewCommand<HomeView>("clearAllItemIsPlaying", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.clearAllItemIsPlaying()
    }
  }

  inner class InvalidateDataCommand :
    ViewCommand<HomeView>("invalidateData", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.invalidateData()
    }
  }

  inner class ShowMessageCommand(val message: String) :
    ViewCommand<HomeView>("showMessage", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.showMessage(message)
    }
  }

  inner class ShowErrorRequestDialogCommand(val errorMessage: String?) :
    ViewCommand<HomeView>("showErrorRequestDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.showErrorRequestDialog(errorMessage)
    }
  }

  inner class OpenGenreMelodyScreenCommand(val genreIds: GenreIds, val title: String) :
    ViewCommand<HomeView>("openGenreMelodyScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.openGenreMelodyScreen(genreIds, title)
    }
  }

  inner class OpenPurchaseMelodyScreenCommand(val melodyId: Int) :
    ViewCommand<HomeView>("openPurchaseMelodyScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.openPurchaseMelodyScreen(melodyId)
    }
  }

  /**
   * requestCode is passed through unchanged to openAuthScreen when the command is applied.
   */
  inner class OpenAuthScreenCommand(val requestCode: Int) :
    ViewCommand<HomeView>("openAuthScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(view: HomeView) {
      view.openAuthScreen(requestCode)
    }
  }
}
