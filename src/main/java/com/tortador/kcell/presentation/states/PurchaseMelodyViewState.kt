/*
 * States of the melody purchase screen, whose loaded state holds the single Melody being bought.
 */
package com.tortador.kcell.presentation.states

import com.tortador.kcell.domain.global.models.Melody

sealed class PurchaseMelodyViewState {
    class LoadedState(
        val data: Melody
    ) : PurchaseMelodyViewState()

    object LoadingState : PurchaseMelodyViewState()

    object ErrorState : PurchaseMelodyViewState()
}
