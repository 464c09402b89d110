/*
 * States of a paged melody screen: loading, error, empty, or loaded with a PagingData stream of
 * melodies.
 */
package com.tortador.kcell.presentation.states

import androidx.paging.PagingData

import com.tortador.kcell.domain.global.models.Melody

sealed class BasePagingMelodyViewState {
    class LoadedState(
        val data: PagingData<Melody>
    ) : BasePagingMelodyViewState()

    object LoadingState : BasePagingMelodyViewState()

    object ErrorState : BasePagingMelodyViewState()

    object EmptyState : BasePagingMelodyViewState()
}
