// Stands in for Request of Yandex's com.yandex.metrica.network, which no served mobmetricalib has:
// what c.kt sends. The body is written only for "POST".
package com.yandex.metrica.network

class Request(
    val url: String,
    val method: String = "GET",
    val body: ByteArray = ByteArray(0),
    val headers: Map<String, String> = emptyMap()
)
