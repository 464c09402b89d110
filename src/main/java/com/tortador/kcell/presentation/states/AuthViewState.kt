/*
 * View states for phone-number and SMS code entry, each with an error variant carrying a message.
 */
package com.tortador.kcell.presentation.states

sealed class AuthViewState {
    object InputNumberState : AuthViewState()
    object InputSmsState : AuthViewState()
    class ErrorInputNumberState(val error: String) : AuthViewState()
    class ErrorInputSMSState(val error: String) : AuthViewState()
}
