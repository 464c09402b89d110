/*
 * Holds the string keys used to read remote configuration values. They cover a price-visibility
 * flag and, for each of three languages, an auth description and the price and description texts
 * for packet, melody and symphony purchases.
 */
package com.tortador.kcell.remote_config

/**
 * The constants sit in a companion object, so callers read them as RemoteConfigKey.showPrice
 * without creating an instance.
 */
class RemoteConfigKey {
    companion object {
        const val showPrice = "show_prices"
        const val authDescriptionRU = "auth_description_ru"
        /**
         * Each KZ constant maps to a key ending in _kk, so for this language the constant's suffix
         * and the key string's suffix differ.
         */
        const val authDescriptionKZ = "auth_description_kk"
        const val authDescriptionEN = "auth_description_en"

        /**
         * Each group of three follows the pattern purpose_ru, purpose_kk, purpose_en, and a caller
         * chooses one of the three by language.
         */
        const val purchasePacketPriceRU = "purchase_packet_price_ru"
        const val purchasePacketPriceKZ = "purchase_packet_price_kk"
        const val purchasePacketPriceEN = "purchase_packet_price_en"

        const val purchaseMelodyPriceRU = "purchase_melody_price_ru"
        const val purchaseMelodyPriceKZ = "purchase_melody_price_kk"
        const val purchaseMelodyPriceEN = "purchase_melody_price_en"

        const val purchaseSymphonyPriceRU = "purchase_symphony_price_ru"
        const val purchaseSymphonyPriceKZ = "purchase_symphony_price_kk"
        const val purchaseSymphonyPriceEN = "purchase_symphony_price_en"

        const val purchasePacketDescriptionRU = "purchase_packet_description_ru"
        const val purchasePacketDescriptionKZ = "purchase_packet_description_kk"
        const val purchasePacketDescriptionEN = "purchase_packet_description_en"

        const val purchaseMelodyDescriptionRU = "purchase_melody_description_ru"
        const val purchaseMelodyDescriptionKZ = "purchase_melody_description_kk"
        const val purchaseMelodyDescriptionEN = "purchase_melody_description_en"

        const val purchaseSymphonyDescriptionRU = "purchase_symphony_description_ru"
        const val purchaseSymphonyDescriptionKZ = "purchase_symphony_description_kk"
        const val purchaseSymphonyDescriptionEN = "purchase_symphony_description_en"
    }
}
