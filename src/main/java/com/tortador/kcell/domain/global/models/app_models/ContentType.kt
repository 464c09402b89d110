/*
 * Names three content kinds; with no explicit values, each ordinal follows this declaration order.
 */
package com.tortador.kcell.domain.global.models.app_models

enum class ContentType {
    NO_TYPE, MELODY, USERTONE
}
