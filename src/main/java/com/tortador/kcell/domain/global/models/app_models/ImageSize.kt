/*
 * Holds image edge sizes as compile-time Int constants; each value matches the number in its name.
 */
package com.tortador.kcell.domain.global.models.app_models

class ImageSize {
    companion object {
        const val SMALL_80x80 = 80
        const val MEDIUM_220x220 = 220
        const val BIG_320x320 = 320
        const val VERY_BIG_600x600 = 600
    }
}
