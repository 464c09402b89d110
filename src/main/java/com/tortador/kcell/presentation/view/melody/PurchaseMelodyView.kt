/*
 * Declares what the melody purchase screen can be told to do, and each method's annotation picks
 * how the matching state class queues it: AddToEnd for the state, play image and favorite setters
 * that must survive reattachment, and OneExecution for messages, dialogs, progress and navigation
 * that should fire once.
 */
package com.tortador.kcell.presentation.view.melody

import android.graphics.drawable.Drawable
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.PurchaseMelodyViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface PurchaseMelodyView : MvpView {

    @AddToEnd
    fun setState(state: PurchaseMelodyViewState)

    @AddToEnd
    fun setPlayButtonImage(image: Drawable?)

    @AddToEnd
    fun setIsFavorite(isFavorite: Boolean)

    @OneExecution
    fun showMessage(message: String)

    @OneExecution
    fun updatePlayerProgress(progress: MediaResourceProgress?)

    @OneExecution
    fun showInfoDialog(title: String?, message: String)

    @OneExecution
    fun showInfoDialogWithCallback(title: String?, message: String)

    @OneExecution
    fun showErrorRequestDialog(errorMessage: String?)

    @OneExecution
    fun openAboutServiceScreen()

    @OneExecution
    fun openAuthScreen(requestCode: Int)

    @OneExecution
    fun openPreviousScreen()

}
