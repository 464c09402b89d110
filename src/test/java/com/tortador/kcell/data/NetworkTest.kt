/*
 * Tests the app's OkHttp client and its stored credentials directly, under a plain Application
 * rather than AppTest. One test round-trips tokens through AuthRepositoryImpl's SharedPreferences
 * and logout. Another runs a local HttpServer to see the client turn a 401, a slow read and a
 * refused connection into the app's exception types while logging nothing. The third makes a
 * short-lived certificate with keytool, serves it over HttpsServer, and checks that the metrics
 * library's NetworkClient sends over HTTPS, reports status and bodies, rejects an untrusted
 * certificate and refuses plain http. Each server is stopped in a finally block.
 */
package com.tortador.kcell.data

import android.app.Application
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.tortador.kcell.data.network.service.AuthService
import com.tortador.kcell.data.repositories.AuthRepositoryImpl
import com.tortador.kcell.data.repositories.PreferenceRepositoryImpl
import com.tortador.kcell.di.module.AppModule
import com.tortador.kcell.di.module.NetworkModule
import com.tortador.kcell.domain.global.exeption.NoInternetException
import com.tortador.kcell.domain.global.exeption.TimeOutException
import com.tortador.kcell.domain.global.exeption.UserUnauthorizedException
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.network.impl.c
import com.yandex.metrica.network.impl.d
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTest {
    /**
     * A single client is shared, and get() runs a synchronous call on it, so exceptions raised
     * while handling a response come straight out of execute().
     */
    private val client = NetworkModule().provideOkHttpClient()

    private fun get(url: String) = client.newCall(okhttp3.Request.Builder().url(url).build()).execute()

    @Test
    fun authRepositoryKeepsCredentialsInSharedPreferencesUntilLogout() {
        val app = RuntimeEnvironment.getApplication()
        // repo() builds a new repository each time, so every value read back comes from
        // SharedPreferences and not from an object's memory.
        fun repo() = AuthRepositoryImpl(AuthService.create(NetworkModule().provideRetrofit(client)),
            PreferenceRepositoryImpl(AppModule(app).provideSharedPreferences(app)))
        repo().apply { setToken("acc"); setTokenRefresh("ref"); setMSISDN("77780000001"); setUserIsAuth(true) }
        val again = repo()
        // The access token is returned with "Bearer " in front, while the refresh token comes back
        // as it was saved. The number is checked in the appPreferences file itself.
        assertEquals("Bearer acc", again.getToken())
        assertEquals("ref", again.getTokenRefresh())
        assertEquals("77780000001", app.getSharedPreferences("appPreferences", 0).getString("msisdn", null))
        assertTrue(again.isUserAuth())
        var called = false
        again.logout { called = true }
        assertTrue(called && !repo().isUserAuth())
        // The elvis chain is null only if both the number and the refresh token were cleared by
        // logout.
        assertNull(repo().getMSISDN() ?: repo().getTokenRefresh())
    }

    @Test
    fun interceptorTurns401AndRefusedConnectionIntoAppExceptionsAndPassesBodies() {
        // Port 0 lets the system pick a free port, which is read back from server.address. /ok
        // answers 200 with the 10-byte string "NO_ERROR" in quotes, /slow sleeps a second first,
        // and every other path answers 401 with no body (-1).
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            if (ex.requestURI.path == "/slow") Thread.sleep(1000)
            val ok = ex.requestURI.path == "/ok"
            ex.sendResponseHeaders(if (ok) 200 else 401, if (ok) 10 else -1)
            if (ok) ex.responseBody.write("\"NO_ERROR\"".toByteArray())
            ex.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val logged = mutableListOf<String>()
        // A handler on OkHttpClient's java.util.logging logger gathers any messages, so the test
        // can assert that none were written.
        Logger.getLogger(okhttp3.OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        })
        try {
            assertEquals("\"NO_ERROR\"", get("$base/ok").body()!!.string())
            assertEquals("a release build logs no request or response", emptyList<String>(), logged)
            // A 401 on any path comes out of execute() as UserUnauthorizedException.
            assertThrows(UserUnauthorizedException::class.java) { get("$base/profile") }
            // newBuilder keeps the client's interceptors but caps reads at 200 ms, well below the
            // 1000 ms sleep on /slow, so the read times out and surfaces as TimeOutException.
            val impatient = client.newBuilder().readTimeout(200, TimeUnit.MILLISECONDS).build()
            assertThrows(TimeOutException::class.java) { impatient.newCall(okhttp3.Request.Builder().url("$base/slow").build()).execute() }
        } finally {
            server.stop(0)
        }
        // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
        // the connection is refused and raised as NoInternetException.
        val closed = ServerSocket(0).use { it.localPort }
        assertThrows(NoInternetException::class.java) { get("http://127.0.0.1:$closed/") }
    }

    @Test
    fun callExecutesOverHttpsAndRefusesPlainHttp() {
        val dir = Files.createTempDirectory("tls").toFile()
        val store = File(dir, "ks.p12")
        val keytool = ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair",
            "-alias", "s", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "secret", "-keypass", "secret")
            .inheritIO().start()
        assertEquals(0, keytool.waitFor())
        val ks = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }
        val serverTls = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("SunX509").apply { init(ks, "secret".toCharArray()) }.keyManagers, null, null)
        }
        // The client's trust store holds only this one certificate, so only a client built with
        // clientTls trusts the server.
        val trust = KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("s", ks.getCertificate("s")) }
        val clientTls = SSLContext.getInstance("TLS").apply {
            init(null, TrustManagerFactory.getInstance("PKIX").apply { init(trust) }.trustManagers, null)
        }
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(serverTls)
        // /report answers 200 with the request body followed by the X-Key header's value. Any
        // other path answers 404 with "nope".
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes()
            val found = ex.requestURI.path == "/report"
            val answer = if (found) body + ex.requestHeaders.getFirst("X-Key").toByteArray() else "nope".toByteArray()
            ex.sendResponseHeaders(if (found) 200 else 404, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        val base = "https://127.0.0.1:${server.address.port}"
        // Both timeouts are 5 s, and the socket factory is the one that trusts the test
        // certificate. NetworkClient() below is built without it.
        val netClient = NetworkClient(connectTimeout = 5000, readTimeout = 5000, sslSocketFactory = clientTls.socketFactory)
        try {
            // Posting "abc" with X-Key "k" yields 200 and "abck", which shows that both the body
            // and the header reached the server.
            val ok = c(netClient, Request("$base/report", "POST", "abc".toByteArray(), mapOf("X-Key" to "k")), d()).execute()
            assertTrue(ok.isCompleted)
            assertEquals(200, ok.code)
            assertArrayEquals("abck".toByteArray(), ok.responseData)
            val missing = c(netClient, Request("$base/x"), d()).execute()
            assertEquals(404, missing.code)
            // A 404 is not failed by an exception. Its body arrives in errorData rather than
            // responseData.
            assertEquals("nope", String(missing.errorData))
            val untrusted = c(NetworkClient(), Request("$base/report"), d()).execute()
            // With the default NetworkClient the certificate isn't trusted, so execute() returns a
            // result that isn't completed and carries an SSLException instead of throwing.
            assertTrue(!untrusted.isCompleted && untrusted.exception is javax.net.ssl.SSLException)
        } finally {
            server.stop(0)
            dir.deleteRecursively()
        }
        val plain = c(NetworkClient(), Request(base.replace("https", "http")), d()).execute()
        // The server is already stopped, yet the failure is IllegalArgumentException rather than a
        // connection error, so the http URL is turned down before any connection is tried.
        assertTrue(!plain.isCompleted && plain.exception is IllegalArgumentException)
    }
}
