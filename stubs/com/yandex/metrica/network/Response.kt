// Stands in for Response of Yandex's com.yandex.metrica.network, which no served mobmetricalib has:
// the outcome c.kt builds. isCompleted is false when any step threw; the code is kept for HTTP
// errors too.
package com.yandex.metrica.network

class Response(
    val isCompleted: Boolean,
    val code: Int,
    val responseData: ByteArray,
    val errorData: ByteArray,
    val headers: Map<String, List<String>>?,
    val exception: Throwable?
) {
    constructor(exception: Throwable) : this(false, 0, ByteArray(0), ByteArray(0), null, exception)
}
