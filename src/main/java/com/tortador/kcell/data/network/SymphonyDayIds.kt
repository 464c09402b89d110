package com.tortador.kcell.data.network

/**
 * Pairs four symphony-day categories with fixed ids; the names overlap GenreIds but the ids
 * differ.
 */
enum class SymphonyDayIds(val id: Int) {
    POP(626),
    CHANSON(632),
    JOKES(627),
    KAZAKH(630)
}
