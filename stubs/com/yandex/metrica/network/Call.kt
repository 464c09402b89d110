// Stands in for Call of Yandex's com.yandex.metrica.network, which no served mobmetricalib has:
// one request that c.kt runs when execute() is called.
package com.yandex.metrica.network

interface Call {
    fun execute(): Response
}
