/*
 * Relays MainView calls from the presenter to attached views through Moxy's command queue, with
 * one command class per interface method. Each override builds its command and hands it to
 * viewCommands. It returns early when no view is attached; otherwise it calls the same method on
 * every attached view and marks the command applied. Commands queued while detached are replayed
 * through apply once a view attaches, in the order the calls were made. The strategy is
 * OneExecutionStateStrategy throughout, so nothing is replayed after it has reached a view.
 */
package com.tortador.kcell.presentation.view.main

import android.graphics.drawable.Drawable

import com.tortador.kcell.ui.global.MainScreen
import com.tortador.kcell.ui.main.IconMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by this generated class name
class `MainView$$State` : MvpViewState<MainView>(), MainView {
  /**
   * This method takes no arguments, so the command is created empty. A tutorial request made while
   * detached still opens the screen once a view attaches.
   */
  override fun openTutorialScreen() {
    val command = OpenTutorialScreenCommand()
    // Registering first is what makes the queue work: the command is kept even if the next line
    // returns.
    viewCommands.beforeApply(command)

    // Returning here skips both delivery and afterApply, so the command stays queued.
    if (hasNotView()) return

    views.forEach { view -> view.openTutorialScreen() }

    // This call marks the command as delivered. Without it, the command would stay queued and run
    // again on the next attach.
    viewCommands.afterApply(command)
  }

  /**
   * showToolbar and hideToolbar are separate commands. If both are called while detached, both are
   * queued, and replaying them in order leaves the toolbar hidden if hide came last.
   */
  override fun showToolbar() {
    val command = ShowToolbarCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.showToolbar() }

    viewCommands.afterApply(command)
  }

  override fun hideToolbar() {
    val command = HideToolbarCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.hideToolbar() }

    viewCommands.afterApply(command)
  }

  override fun showBottomMenu() {
    val command = ShowBottomMenuCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.showBottomMenu() }

    viewCommands.afterApply(command)
  }

  override fun hideBottomMenu() {
    val command = HideBottomMenuCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.hideBottomMenu() }

    viewCommands.afterApply(command)
  }

  /**
   * id is stored as a raw Int and passed on as it is. This class does not check what it refers to.
   */
  override fun setStatusBarColor(id: Int) {
    val command = SetStatusBarColorCommand(id)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.setStatusBarColor(id) }

    viewCommands.afterApply(command)
  }

  override fun setStatusBarIconMode(mode: IconMode) {
    val command = SetStatusBarIconModeCommand(mode)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.setStatusBarIconMode(mode) }

    viewCommands.afterApply(command)
  }

  /**
   * The MainScreen value is held in the command until delivery, so a screen switch requested while
   * detached happens on attach.
   */
  override fun openScreen(screen: MainScreen) {
    val command = OpenScreenCommand(screen)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.openScreen(screen) }

    viewCommands.afterApply(command)
  }

  override fun enableTopWindowInset(enabled: Boolean) {
    val command = EnableTopWindowInsetCommand(enabled)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.enableTopWindowInset(enabled) }

    viewCommands.afterApply(command)
  }

  /**
   * Top and bottom insets use separate commands, so on replay each keeps its own last value.
   */
  override fun enableBottomWindowInset(enabled: Boolean) {
    val command = EnableBottomWindowInsetCommand(enabled)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.enableBottomWindowInset(enabled) }

    viewCommands.afterApply(command)
  }

  /**
   * The command holds the Drawable instance it was given until a view receives it.
   */
  override fun setToolbarBackgroundDrawable(drawable: Drawable) {
    val command = SetToolbarBackgroundDrawableCommand(drawable)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.setToolbarBackgroundDrawable(drawable) }

    viewCommands.afterApply(command)
  }

  override fun setToolbarIconMode(mode: IconMode) {
    val command = SetToolbarIconModeCommand(mode)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.setToolbarIconMode(mode) }

    viewCommands.afterApply(command)
  }

  override fun setToolbarTitle(title: String) {
    val command = SetToolbarTitleCommand(title)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.setToolbarTitle(title) }

    viewCommands.afterApply(command)
  }

  override fun setBackButtonIcon(drawable: Drawable) {
    val command = SetBackButtonIconCommand(drawable)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.setBackButtonIcon(drawable) }

    viewCommands.afterApply(command)
  }

  /**
   * A rating dialog requested while no view is attached is shown once on attach, not on every
   * later attach.
   */
  override fun showRatingDialog() {
    val command = ShowRatingDialogCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.showRatingDialog() }

    viewCommands.afterApply(command)
  }

  override fun openAppInPlayMarket() {
    val command = OpenAppInPlayMarketCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.openAppInPlayMarket() }

    viewCommands.afterApply(command)
  }

  /**
   * The queued command holds the retry lambda, so whatever the lambda captures stays reachable
   * until the command is delivered.
   */
  override fun showNoInternetView(retryCallback: () -> Unit) {
    val command = ShowNoInternetViewCommand(retryCallback)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    views.forEach { view -> view.showNoInternetView(retryCallback) }

    viewCommands.afterApply(command)
  }


  /**
   * Each command's apply repeats exactly one interface call, and the tag string names that method.
   */
  inner class OpenTutorialScreenCommand :
    ViewCommand<MainView>("openTutorialScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.openTutorialScreen()
    }
  }

  inner class ShowToolbarCommand :
    ViewCommand<MainView>("showToolbar", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.showToolbar()
    }
  }

  inner class HideToolbarCommand :
    ViewCommand<MainView>("hideToolbar", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.hideToolbar()
    }
  }

  inner class ShowBottomMenuCommand :
    ViewCommand<MainView>("showBottomMenu", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.showBottomMenu()
    }
  }

  inner class HideBottomMenuCommand :
    ViewCommand<MainView>("hideBottomMenu", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.hideBottomMenu()
    }
  }

  /**
   * Holds the id from one setStatusBarColor call so that apply can repeat the call.
   */
  inner class SetStatusBarColorCommand(val id: Int) :
    ViewCommand<MainView>("setStatusBarColor", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.setStatusBarColor(id)
    }
  }

  inner class SetStatusBarIconModeCommand(val mode: IconMode) :
    ViewCommand<MainView>("setStatusBarIconMode", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.setStatusBarIconMode(mode)
    }
  }

  inner class OpenScreenCommand(val screen: MainScreen) :
    ViewCommand<MainView>("openScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.openScreen(screen)
    }
  }

  /**
   * enabled is kept for each call, so true then false sent while detached replays as two calls,
   * ending disabled.
   */
  inner class EnableTopWindowInsetCommand(val enabled: Boolean) :
    ViewCommand<MainView>("enableTopWindowInset", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.enableTopWindowInset(enabled)
    }
  }

  inner class EnableBottomWindowInsetCommand(val enabled: Boolean) :
    ViewCommand<MainView>("enableBottomWindowInset", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.enableBottomWindowInset(enabled)
    }
  }

  inner class SetToolbarBackgroundDrawableCommand(val drawable: Drawable) :
    ViewCommand<MainView>("setToolbarBackgroundDrawable", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.setToolbarBackgroundDrawable(drawable)
    }
  }

  inner class SetToolbarIconModeCommand(val mode: IconMode) :
    ViewCommand<MainView>("setToolbarIconMode", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.setToolbarIconMode(mode)
    }
  }

  /**
   * Replays setToolbarTitle with the stored title text.
   */
  inner class SetToolbarTitleCommand(val title: String) :
    ViewCommand<MainView>("setToolbarTitle", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.setToolbarTitle(title)
    }
  }

  inner class SetBackButtonIconCommand(val drawable: Drawable) :
    ViewCommand<MainView>("setBackButtonIcon", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.setBackButtonIcon(drawable)
    }
  }

  inner class ShowRatingDialogCommand :
    ViewCommand<MainView>("showRatingDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.showRatingDialog()
    }
  }

  inner class OpenAppInPlayMarketCommand :
    ViewCommand<MainView>("openAppInPlayMarket", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.openAppInPlayMarket()
    }
  }

  /**
   * Replays showNoInternetView with the same lambda instance, so the view's retry action invokes
   * the presenter's original callback.
   */
  inner class ShowNoInternetViewCommand(val retryCallback: () -> Unit) :
    ViewCommand<MainView>("showNoInternetView", OneExecutionStateStrategy::class.java) {
    override fun apply(view: MainView) {
      view.showNoInternetView(retryCallback)
    }
  }
}
