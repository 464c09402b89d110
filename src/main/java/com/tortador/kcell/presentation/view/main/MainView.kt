/*
 * Declares the calls the main-screen presenter makes on its host view: toolbar, bottom menu,
 * status bar and window-inset setup, screen switching, the rating dialog, and a no-internet view
 * with a retry callback.
 */
package com.tortador.kcell.presentation.view.main

import android.graphics.drawable.Drawable

import com.tortador.kcell.ui.global.MainScreen
import com.tortador.kcell.ui.main.IconMode

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Every method below inherits OneExecutionStateStrategy from this alias.
 */
@OneExecution
interface MainView : MvpView {
  fun openTutorialScreen()
  fun showToolbar()
  fun hideToolbar()
  fun showBottomMenu()
  fun hideBottomMenu()
  fun setStatusBarColor(id: Int)
  fun setStatusBarIconMode(mode: IconMode)
  fun openScreen(screen: MainScreen)
  fun enableTopWindowInset(enabled: Boolean)
  fun enableBottomWindowInset(enabled: Boolean)
  fun setToolbarBackgroundDrawable(drawable: Drawable)
  fun setToolbarIconMode(mode: IconMode)
  fun setToolbarTitle(title: String)
  fun setBackButtonIcon(drawable: Drawable)
  fun showRatingDialog()
  fun openAppInPlayMarket()
  fun showNoInternetView(retryCallback: () -> Unit)
}
