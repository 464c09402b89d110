package com.tortador.kcell.data.network

/**
 * Holds compile-time constants: three base addresses and an integer Android channel value.
 */
object NetworkConstants{
    const val BASE_URL= "https://api.tones-service.example/"
    const val BASE_STATIC_URL = "http://api.tones-service.example/static/"
    const val BASE_UGC_URL = "https://ugc-portal.example"
    const val ANDROID_CHANNEL = 10
}
