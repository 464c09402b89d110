/*
 * States of the purchased-melodies screen, whose loaded state holds a PagingData stream of
 * PurchasedMelody.
 */
package com.tortador.kcell.presentation.states

import androidx.paging.PagingData

import com.tortador.kcell.domain.global.models.PurchasedMelody

sealed class MyMelodiesViewState {
    class LoadedState(val data: PagingData<PurchasedMelody>) : MyMelodiesViewState()

    object LoadingState : MyMelodiesViewState()

    object ErrorState : MyMelodiesViewState()
}
