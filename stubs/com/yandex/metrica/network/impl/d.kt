// Stands in for d of Yandex's com.yandex.metrica.network.impl, which no served mobmetricalib has:
// the URL provider c.kt takes and keeps; c.kt calls none of its members.
package com.yandex.metrica.network.impl

class d
