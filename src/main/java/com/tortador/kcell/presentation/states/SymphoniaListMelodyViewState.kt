/*
 * States of the symphony melody list that SymphonyListMelodyPresenter emits from setData and on
 * retry.
 */
package com.tortador.kcell.presentation.states

import com.tortador.kcell.domain.global.models.Melody

sealed class SymphoniaListMelodyViewState {
    class LoadedState(val data: List<Melody>) : SymphoniaListMelodyViewState()

    object LoadingState : SymphoniaListMelodyViewState()

    object ErrorState : SymphoniaListMelodyViewState()
}
