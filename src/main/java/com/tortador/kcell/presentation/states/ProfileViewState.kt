/*
 * States of the profile screen; the authorized state carries the phone number to display.
 */
package com.tortador.kcell.presentation.states

sealed class ProfileViewState {
    class AuthorizedState(
        val phoneNumber: String
    ) : ProfileViewState()

    object LoadingState : ProfileViewState()

    object ErrorState : ProfileViewState()
}
