/*
 * Lists three main screens: home, symphony and profile.
 */
package com.tortador.kcell.ui.global

enum class MainScreen {
    HOME_SCREEN,
    SYMPHONY_SCREEN,
    PROFILE_SCREEN
}
