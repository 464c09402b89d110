/*
 * Declares the purchase screen's Moxy view contract; each method's annotation picks the queue
 * strategy its command uses. @AddToEnd calls (state, play icon) are kept and replayed to a newly
 * attached view. @OneExecution calls such as progress, messages, dialogs and navigation reach a
 * view only once.
 */
package com.tortador.kcell.presentation.view.symphony

import android.graphics.drawable.Drawable
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.PurchaseSymphonyViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface PurchaseSymphonyView : MvpView {

    @AddToEnd
    fun setState(state: PurchaseSymphonyViewState)

    @AddToEnd
    fun setPlayButtonIcon(drawable: Drawable?)

    @OneExecution
    fun updatePlayerProgress(progress: MediaResourceProgress?)

    @OneExecution
    fun showMessage(message: String)

    @OneExecution
    fun showInfoDialog(title: String?, info: String)

    @OneExecution
    fun showInfoDialogWithCallback(title: String?, info: String)

    @OneExecution
    fun showErrorRequestDialog(errorMessage: String?)

    @OneExecution
    fun openAboutServiceScreen()

    @OneExecution
    fun openAuthScreen(requestCode: Int)

    @OneExecution
    fun openPreviousScreen()
}
