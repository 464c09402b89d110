package com.tortador.kcell.ui.main

/**
 * Light or dark icons for the status bar and the toolbar.
 */
enum class IconMode {
    /**
     * LIGHT means white toolbar icons and light status bar icons.
     */
    LIGHT,
    DARK
}
