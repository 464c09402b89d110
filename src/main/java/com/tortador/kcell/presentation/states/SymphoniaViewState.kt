/*
 * States of the symphony screen, whose loaded state holds a SymphonyDaySimpleUIModel.
 */
package com.tortador.kcell.presentation.states

import com.tortador.kcell.domain.global.models.app_models.SymphonyDaySimpleUIModel

sealed class SymphoniaViewState {
    class LoadedState(
        val data: SymphonyDaySimpleUIModel
    ) : SymphoniaViewState()

    object LoadingState : SymphoniaViewState()

    object ErrorState : SymphoniaViewState()
}
