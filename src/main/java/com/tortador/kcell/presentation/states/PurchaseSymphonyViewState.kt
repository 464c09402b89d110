/*
 * States of the symphony purchase screen, whose loaded state holds the SymphonyDay being offered.
 */
package com.tortador.kcell.presentation.states

import com.tortador.kcell.domain.global.models.SymphonyDay

sealed class PurchaseSymphonyViewState {
    class LoadedState(
        val data: SymphonyDay
    ) : PurchaseSymphonyViewState()

    object LoadingState : PurchaseSymphonyViewState()

    object ErrorState : PurchaseSymphonyViewState()
}
