/*
 * Three melody categories; name and ordinal follow this declaration order, so reordering the
 * constants changes their ordinals.
 */
package com.tortador.kcell.domain.global.models.app_models

enum class MelodyType {
    SIMPLE, MUZMIX, VIP
}
