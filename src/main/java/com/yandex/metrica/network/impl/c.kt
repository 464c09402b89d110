package com.yandex.metrica.network.impl

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.yandex.metrica.network.Call
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.network.Response
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

class c(
  client: NetworkClient,
  request: Request,
  urlProvider: d
) : Call {
    private val a: NetworkClient = client
    private val b: Request = request
    private val c: d = urlProvider

    override fun execute(): Response {
        val connection: URLConnection
        try {
            // Opening the connection is wrapped so a malformed URL or I/O error comes back as a
            // failed Response instead of throwing.
            connection = FirebasePerfUrlConnection.instrument(URL(b.url).openConnection()) as URLConnection
        } catch (e: Throwable) {
            return Response(e)
        }
        // Only HTTPS connections are accepted; anything else fails with IllegalArgumentException.
        return if (connection is HttpsURLConnection) {
            var responseCode: Int = 0
            var headers: Map<String, List<String>>? = null
            var responseBody: ByteArray = ByteArray(0)
            var errorBody: ByteArray = ByteArray(0)

            var throwable: Throwable? = null
            // Setup, body write and reading the response code share one catch; the first failure
            // is kept in throwable.
            try {
                a(connection)
                if (b.method == "POST") {
                    connection.doOutput = true
                    connection.outputStream?.use {
                        it.write(b.body)
                        it.flush()
                    }
                }
                responseCode = connection.responseCode
            } catch (e: Throwable) {
                throwable = e
            }
            try {
                // Headers and bodies are read only when the request step succeeded, so a failure
                // there is not overwritten.
                if (throwable == null) {
                    headers = connection.headerFields
                    // Both bodies are read with the client's maxResponseSize passed to e.a.
                    responseBody = e.a(
                      this.a.maxResponseSize, com.yandex.metrica.network.impl.a(connection)
                    )
                    errorBody = e.a(
                      this.a.maxResponseSize, com.yandex.metrica.network.impl.b(connection)
                    )
                }
            } catch (e: Throwable) {
                throwable = e
            }
            try {
                // Disconnect always runs and its errors are swallowed so they never replace the
                // recorded outcome.
                connection.disconnect()
            } catch (e: Throwable) {
            }
            // Success means no throwable at any step; the response code is reported even for HTTP
            // errors.
            Response(
              throwable == null,
              responseCode,
              responseBody,
              errorBody,
              headers,
              throwable
            )
        } else {
            Response(
              IllegalArgumentException(
                "Connection created for ${b.url} does not represent https connection"
              )
            )
        }
    }

    /**
     * Client settings left null keep the connection's defaults.
     */
    private fun a(connection: HttpsURLConnection) {
        for ((key, value) in b.headers.entries) {
            connection.addRequestProperty(key, value)
        }
        this.a.readTimeout?.let {
            connection.readTimeout = it
        }
        this.a.connectTimeout?.let {
            connection.connectTimeout = it
        }
        this.a.useCaches?.let {
            connection.useCaches = it
        }
        this.a.instanceFollowRedirects?.let {
            connection.instanceFollowRedirects = it
        }
        // Method is set after headers, before the SSL factory; an unsupported method throws into
        // the caller's catch.
        connection.requestMethod = b.method
        this.a.sslSocketFactory?.let {
            connection.sslSocketFactory = it
        }
    }
}
