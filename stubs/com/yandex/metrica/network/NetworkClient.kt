// Stands in for NetworkClient of Yandex's com.yandex.metrica.network, which no served mobmetricalib
// has: the connection settings c.kt reads. A null setting keeps the connection's own default.
package com.yandex.metrica.network

import javax.net.ssl.SSLSocketFactory

class NetworkClient(
    val connectTimeout: Int? = null,
    val readTimeout: Int? = null,
    val sslSocketFactory: SSLSocketFactory? = null,
    val useCaches: Boolean? = null,
    val instanceFollowRedirects: Boolean? = null,
    // The most bytes read of each response body; anything beyond is dropped.
    val maxResponseSize: Int = Int.MAX_VALUE
)
