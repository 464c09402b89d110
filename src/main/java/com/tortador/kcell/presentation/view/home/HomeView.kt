/*
 * Declares the calls the home-screen presenter makes on its view: list state, playing flags and
 * progress for items in the novelty and popular lists, messages, error dialogs and navigation.
 * Moxy routes each call through HomeView$$State.
 */
package com.tortador.kcell.presentation.view.home

import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.HomeViewState

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * This alias gives every method below OneExecutionStateStrategy.
 */
@OneExecution
interface HomeView : MvpView {
  fun setState(state: HomeViewState)
  fun setNoveltyItemIsPlaying(position: Int, isPlaying: Boolean)
  fun setPopularItemIsPlaying(position: Int, isPlaying: Boolean)
  fun updateNoveltyPlayerProgress(position: Int, progress: MediaResourceProgress)
  fun updatePopularPlayerProgress(position: Int, progress: MediaResourceProgress)
  fun clearAllItemIsPlaying()
  fun invalidateData()
  fun showMessage(message: String)
  fun showErrorRequestDialog(errorMessage: String?)

  fun openGenreMelodyScreen(genreIds: GenreIds, title: String)
  fun openPurchaseMelodyScreen(melodyId: Int)
  fun openAuthScreen(requestCode: Int)
}
