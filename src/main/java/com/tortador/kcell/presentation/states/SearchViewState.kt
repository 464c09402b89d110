/*
 * States of the search screen, whose loaded state holds one SearchScreenDataModel.
 */
package com.tortador.kcell.presentation.states

import com.tortador.kcell.domain.global.models.app_models.SearchScreenDataModel

sealed class SearchViewState {
    class LoadedState(val data: SearchScreenDataModel) : SearchViewState()

    object LoadingState : SearchViewState()

    object ErrorState : SearchViewState()
}
