/*
 * States of a plain melody list screen: loading, error, empty, or loaded with a full list.
 */
package com.tortador.kcell.presentation.states

import com.tortador.kcell.domain.global.models.Melody

sealed class MelodyListViewState {
    class LoadedState(
        val data: List<Melody>
    ) : MelodyListViewState()

    object LoadingState : MelodyListViewState()

    object ErrorState : MelodyListViewState()

    object EmptyState : MelodyListViewState()
}
