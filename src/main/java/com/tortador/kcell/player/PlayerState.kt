/*
 * Player states: four stateless singletons, plus an error state that carries its PlayerError.
 */
package com.tortador.kcell.player

abstract class PlayerState {
    object StateStopped : PlayerState()
    object StateReady : PlayerState()
    object StateBuffering : PlayerState()
    object StateEnded : PlayerState()
    class ErrorState(val error: PlayerError) : PlayerState()
}
