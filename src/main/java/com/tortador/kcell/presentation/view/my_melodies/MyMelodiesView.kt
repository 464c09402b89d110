/*
 * Lists what the presenter can ask of the purchased-melodies screen; the interface-level
 * OneExecution applies to every method without its own annotation, so only setState, marked
 * AddToEnd, is kept for replay after delivery.
 */
package com.tortador.kcell.presentation.view.my_melodies

import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.states.MyMelodiesViewState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface MyMelodiesView : MvpView {

    @AddToEnd
    fun setState(state: MyMelodiesViewState)

    /**
     * Falls under the interface's OneExecution, like every method below; a new method added here
     * without an annotation becomes one-shot too.
     */
    fun setItemIsPlaying(position: Int, isPlaying: Boolean)

    fun showMelodyMenu(
        isPlaying: Boolean,
        position: Int,
        purchasedMelody: PurchasedMelody
    )

    fun deleteItem(position: Int)

    fun showMessage(message: String)

    fun showConfirmDialog(title: String, description: String, confirmButtonText: String)

    fun showInfoDialog(title: String, description: String)

    fun updatePlayerProgress(position: Int, progress: MediaResourceProgress)

    fun updateItemInfo(
        position: Int,
        setForYourself: Boolean,
        isDeletedToPlaylist: Boolean
    )

    fun showErrorRequestDialog(errorMessage: String?)

    fun openAuthScreen(requestCode: Int)

    fun backToPreviousScreen()

    fun checkedMenuRftSwitch(isChecked: Boolean)

    fun checkedMenuRbtSwitch(isChecked: Boolean)

}
