/*
 * Declares an empty class in the player package, with no fields or methods.
 */
package com.tortador.kcell.player

class `MediaResourceProgress$$ExternalSyntheticBackport0` {
}
