// Stands in for e of Yandex's com.yandex.metrica.network.impl, which no served mobmetricalib has:
// e.a reads a response body stream, up to a size limit, and closes it.
package com.yandex.metrica.network.impl

import java.io.ByteArrayOutputStream
import java.io.InputStream

object e {

    // A null stream (no body of that kind) gives an empty array; bytes past maxSize are not read.
    @JvmStatic
    fun a(maxSize: Int, stream: InputStream?): ByteArray {
        if (stream == null) return ByteArray(0)
        stream.use {
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            while (out.size() < maxSize) {
                val count = it.read(buffer, 0, minOf(buffer.size, maxSize - out.size()))
                if (count < 0) break
                out.write(buffer, 0, count)
            }
            return out.toByteArray()
        }
    }
}
