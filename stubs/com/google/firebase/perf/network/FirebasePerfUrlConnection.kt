// Stands in for FirebasePerfUrlConnection of Firebase Performance Monitoring, which cannot be had
// here: with no monitoring backend there is nothing to record, so the connection is handed back
// as it is.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {

    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
