/*
 * States of the home screen, whose loaded state holds one HomeScreenUIDataModel for the whole
 * screen.
 */
package com.tortador.kcell.presentation.states

import com.tortador.kcell.domain.global.models.app_models.HomeScreenUIDataModel

sealed class HomeViewState {
    class LoadedState(val data: HomeScreenUIDataModel) : HomeViewState()

    object LoadingState : HomeViewState()

    object ErrorState : HomeViewState()
}
