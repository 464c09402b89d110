// Stands in for the stream helpers a(...) and b(...) of Yandex's com.yandex.metrica.network.impl,
// which no served mobmetricalib has: the connection's response body and error body streams.
package com.yandex.metrica.network.impl

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

// The input stream throws for HTTP error codes; then there is no body here and b(...) has it.
fun a(connection: HttpURLConnection): InputStream? =
    try {
        connection.inputStream
    } catch (ex: IOException) {
        null
    }

// Null when the server sent no error body.
fun b(connection: HttpURLConnection): InputStream? = connection.errorStream
