/*
 * Failure kinds carried inside the error player state.
 */
package com.tortador.kcell.player

enum class PlayerError {
    NoInternetException, WrongSourceType, OutOfMemoryException
}
