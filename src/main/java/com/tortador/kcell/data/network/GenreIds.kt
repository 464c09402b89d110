package com.tortador.kcell.data.network

/**
 * Pairs each genre constant with a fixed integer id, read through id.
 */
enum class GenreIds(val id: Int) {
    POPULAR(625),
    NOVELTY(624),
    CHANSON(29),
    HIP_HOP(28),
    POP(18),
    ROK(30),
    CLUB(27),
    JOKES(17),
    KAZAKH(38)
}
