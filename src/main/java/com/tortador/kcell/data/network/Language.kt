package com.tortador.kcell.data.network

/**
 * Pairs each language constant with a fixed integer id, read through id.
 */
enum class Language(val id: Int) {
    RU(6),
    KZ(2),
    EN(1)
}
