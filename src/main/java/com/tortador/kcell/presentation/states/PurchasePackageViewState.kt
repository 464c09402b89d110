/*
 * States of the package purchase screen; the loaded state carries one Package value.
 */
package com.tortador.kcell.presentation.states

sealed class PurchasePackageViewState {
    class LoadedState(
        val data: Package
    ) : PurchasePackageViewState()

    object LoadingState : PurchasePackageViewState()

    object ErrorState : PurchasePackageViewState()
}
