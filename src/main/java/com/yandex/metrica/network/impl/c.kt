/*
 * Runs a Request as an HTTPS call, with the connection wrapped by Firebase Performance
 * instrumentation, and reports every outcome as a Response instead of throwing. The flow is: open
 * the connection, reject it if it is not HTTPS, configure it from the client and request, send the
 * body for POST, read the status code, then read the headers and bodies, and disconnect in all
 * HTTPS cases.
 */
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
  private val client: NetworkClient,
  private val request: Request,
  private val urlProvider: d
) : Call {

    /**
     * A failure to build the URL or open the connection returns a Response holding only that
     * error.
     */
    override fun execute(): Response {
        val connection: URLConnection
        try {
            connection = FirebasePerfUrlConnection.instrument(URL(request.url).openConnection()) as URLConnection
        } catch (e: Throwable) {
            return Response(e)
        }
        return if (connection is HttpsURLConnection) {
            var responseCode: Int = 0
            var headers: Map<String, List<String>>? = null
            var responseBody: ByteArray = ByteArray(0)
            var errorBody: ByteArray = ByteArray(0)

            var throwable: Throwable? = null
            // If configuring, writing or reading the status throws, the error is kept and the
            // reading step is skipped, so responseCode stays 0 and both bodies stay empty.
            try {
                setUpConnection(connection)
                // Only an exact, case-sensitive "POST" sends the body; doOutput must be set before
                // outputStream is requested.
                if (request.method == "POST") {
                    connection.doOutput = true
                    connection.outputStream?.use {
                        it.write(request.body)
                        it.flush()
                    }
                }
                responseCode = connection.responseCode
            } catch (e: Throwable) {
                throwable = e
            }
            try {
                if (throwable == null) {
                    headers = connection.headerFields
                    // Each body comes from e.a with client.maxResponseSize; an error here marks
                    // the Response as failed even though responseCode is already set.
                    responseBody = e.a(
                      client.maxResponseSize, com.yandex.metrica.network.impl.a(connection)
                    )
                    errorBody = e.a(
                      client.maxResponseSize, com.yandex.metrica.network.impl.b(connection)
                    )
                }
            } catch (e: Throwable) {
                throwable = e
            }
            // Errors from disconnect are ignored, so they cannot replace an earlier error.
            try {
                connection.disconnect()
            } catch (e: Throwable) {
            }
            // The success flag is true only when no step threw.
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
                "Connection created for ${request.url} does not represent https connection"
              )
            )
        }
    }

    /**
     * Must run before the connection is opened by outputStream or responseCode. Headers are
     * appended with addRequestProperty, and each client option is applied only when it is not
     * null, so the connection default stays otherwise.
     */
    private fun setUpConnection(connection: HttpsURLConnection) {
        for ((key, value) in request.headers.entries) {
            connection.addRequestProperty(key, value)
        }
        client.readTimeout?.let {
            connection.readTimeout = it
        }
        client.connectTimeout?.let {
            connection.connectTimeout = it
        }
        client.useCaches?.let {
            connection.useCaches = it
        }
        client.instanceFollowRedirects?.let {
            connection.instanceFollowRedirects = it
        }
        connection.requestMethod = request.method
        client.sslSocketFactory?.let {
            connection.sslSocketFactory = it
        }
    }
}
