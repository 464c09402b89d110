// Stands in for the app's melody backend (the server behind NetworkModule's base URL, set with
// -Dapi.base.url): serves the calls of data.network.service on 127.0.0.1 from catalog.json.
package stubs.backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tortador.kcell.domain.global.models.*
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.*
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

/**
 * Sign-in, subscriptions and balances live in memory per phone number. Tests drive the parts the
 * app cannot: [smsCode], [setServices], [setBalance], [expireAccessTokens].
 */
class BackendStub(catalogFile: File = File(System.getProperty("stub.catalog", "stubs/stubs/backend/catalog.json"))) {

    private class CatMelody(val id: Int, val title: String, val artist: Int, val price: String, val tags: List<Int>)
    private class CatTag(val id: Int, val title: String, val price: Int)
    private class CatArtist(val id: Int, val title: String)
    private class Catalog(val artists: List<CatArtist>, val genres: List<CatTag>, val symphonyDays: List<CatTag>,
                          val banner: CatArtist, val melodies: List<CatMelody>)
    private class Sub(val msisdn: String) {
        var rbt = NONACTIVATED; var rft = NONACTIVATED; var balance = 0
        val favorites = LinkedHashSet<Int>(); val purchases = mutableListOf<PurchasedMelody>()
    }
    private class Status(val code: Int) : Exception()

    private val gson = Gson()
    private val cat = gson.fromJson(catalogFile.readText(), Catalog::class.java)
    private val subs = HashMap<String, Sub>()
    private val codes = HashMap<String, String>()
    private val access = HashMap<String, String>()
    private val refresh = HashMap<String, String>()
    private val failures = HashMap<String, Int>()
    private var server: HttpServer? = null
    var baseUrl = ""; private set

    /** Starts on 127.0.0.1 (port 0 takes a free one) and returns the base URL, ending in "/". */
    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { serve(it) }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return baseUrl
    }

    fun stop() { server?.stop(0) }

    @Synchronized fun smsCode(msisdn: String): String? = codes[msisdn]
    @Synchronized fun setServices(msisdn: String, rbt: RbtAndRftStatus, rft: RbtAndRftStatus) { sub(msisdn).rbt = rbt; sub(msisdn).rft = rft }
    @Synchronized fun setBalance(msisdn: String, amount: Int) { sub(msisdn).balance = amount }
    @Synchronized fun balance(msisdn: String) = sub(msisdn).balance
    /** Every access token issued to the number stops working; its refresh tokens still do. */
    @Synchronized fun expireAccessTokens(msisdn: String) { access.values.removeAll { it == msisdn } }
    /** Its refresh tokens stop working too, so a refresh then fails. */
    @Synchronized fun expireRefreshTokens(msisdn: String) { refresh.values.removeAll { it == msisdn } }
    @Synchronized fun favorites(msisdn: String) = sub(msisdn).favorites.toList()
    /** The next call of [route], e.g. "POST favorites/{id}", answers with HTTP [code]. */
    @Synchronized fun failNext(route: String, code: Int) { failures[route] = code }
    /** Marks melody [id] as a favourite of the number, as another device of it would. */
    @Synchronized fun addFavorite(msisdn: String, id: Int) = sub(msisdn).favorites.add(id)
    /** Gives the number melodies [ids] as bought elsewhere, as RBT; those in [unpaid] are not available. */
    @Synchronized fun addPurchases(msisdn: String, ids: List<Int>, unpaid: Set<Int>) = ids.map(::find).forEach {
        sub(msisdn).purchases.add(purchased(it, "SIMPLE", it.id, it.title, false).copy(available = it.id !in unpaid))
    }

    private fun sub(msisdn: String) = subs.getOrPut(msisdn) { Sub(msisdn) }

    private fun serve(ex: HttpExchange) {
        var type = "application/json"
        val (code, body) = try {
            synchronized(this) {
                val r = route(ex)
                if (r is ByteArray) { type = if (ex.requestURI.path.endsWith(".wav")) "audio/wav" else "image/png"; 200 to r }
                else 200 to gson.toJson(r).toByteArray()
            }
        } catch (e: Status) { e.code to ByteArray(0) } catch (e: RuntimeException) { e.printStackTrace(); 500 to ByteArray(0) }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
        ex.close()
    }

    private fun route(ex: HttpExchange): Any? {
        val p = ex.requestURI.path.trim('/').split('/')
        val q = params(ex.requestURI.rawQuery) + params(ex.requestBody.readBytes().decodeToString())
        if (ex.requestMethod == "GET" && p[0] == "static") return media(p)
        val id = p.firstNotNullOfOrNull { it.toIntOrNull() } ?: 0
        val msisdn = q["msisdn"]
        val page = q["page"]?.toInt() ?: 0
        val size = (q["size"] ?: q["limit"])?.toInt() ?: 30
        fun <T> List<T>.paged() = drop(page * size).take(size)
        fun List<CatMelody>.out() = map { melody(it, msisdn) }
        val route = ex.requestMethod + " " + p.joinToString("/") { if (it.toIntOrNull() != null) "{id}" else it }
        failures.remove(route)?.let { throw Status(it) }
        return when (route) {
            "POST oauth/token" -> token(q)
            "POST sms-password" -> {
                val code = Random.nextInt(1000, 10000).toString()
                codes[msisdn ?: throw Status(400)] = code
                println("[backend stand-in] SMS code for $msisdn: $code")
                "NO_ERROR"
            }
            "GET profile" -> sub(msisdn ?: throw Status(400)).let { Profile(it.msisdn, it.rbt, false, it.rft, false) }
            "GET genres" -> cat.genres.map { genre(it) }
            "GET genres/{id}" -> genre(cat.genres.find { it.id == id } ?: throw Status(404))
            "GET genres/{id}/melodies" -> sorted(cat.melodies.filter { id in it.tags }, q["sort"]).paged().out()
            "GET melodies/popular" -> cat.melodies.filter { POPULAR in it.tags }.paged().out()
            "GET melodies/{id}" -> melody(find(id), msisdn)
            "GET banners/main" -> listOf(banner())
            "GET symphony-days" -> cat.symphonyDays.map { day(it, null) }
            "GET symphony-days/{id}" -> day(cat.symphonyDays.find { it.id == id } ?: throw Status(404), msisdn)
            "GET search/melodies" -> search(q["text"]).paged().out()
            "GET search/melodies/count" -> search(q["text"]).size
            "GET artists" -> cat.artists.filter { it.title.contains(q["text"].orEmpty(), true) }.paged().map { artist(it) }
            "GET artists/{id}/melodies" -> cat.melodies.filter { it.artist == id }.paged().out()
            "GET artists/{id}/melodies/count" -> cat.melodies.count { it.artist == id }
            "GET favorites" -> caller(ex).let { s -> s.favorites.toList().reversed().paged().map { melody(find(it), s.msisdn) } }
            "POST favorites/{id}" -> { find(id); caller(ex).favorites.add(id); "NO_ERROR" }
            "DELETE favorites/{id}" -> if (caller(ex).favorites.remove(id)) "NO_ERROR" else "MELODY_NOT_FOUND"
            "GET purchases" -> caller(ex).let { s -> s.purchases.paged().map { it.copy(isFavorite = it.content.idMmp in s.favorites) } }
            "DELETE purchases/{id}" -> if (caller(ex).purchases.removeAll { it.idContent == id }) "NO_ERROR" else "MELODY_NOT_FOUND"
            "POST playlist", "DELETE playlist" ->
                playlist(caller(ex), q["id"]?.toInt() ?: throw Status(400), ex.requestMethod == "POST", q["forYourself"] == "true")
            "POST purchases/melodies/{id}" -> buy(caller(ex), listOf(find(id)), null, q["isRft"] == "true")
            "POST purchases/packages/{id}" -> (cat.genres + cat.symphonyDays).find { it.id == id }
                ?.let { t -> buy(caller(ex), cat.melodies.filter { t.id in it.tags }, t, q["isRft"] == "true") } ?: "PACKET_NOT_FOUND"
            "POST purchases/symphony-days/{id}" -> buyDay(caller(ex), cat.symphonyDays.find { it.id == id } ?: throw Status(404), q["isRft"] == "true")
            else -> throw Status(404)
        }
    }

    /** grant_type "password" takes the number and the last SMS code; "refresh_token" swaps a refresh token. */
    private fun token(q: Map<String, String>): OAuth2AccessToken {
        val msisdn = when (q["grant_type"]) {
            "password" -> q["username"]?.takeIf { codes[it] != null && codes[it] == q["password"] }?.also { codes.remove(it) }
            "refresh_token" -> refresh.remove(q["refresh_token"])
            else -> null
        } ?: throw Status(401)
        return OAuth2AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString()).also {
            access[it.accessToken] = msisdn
            refresh[it.refreshToken] = msisdn
        }
    }

    private fun caller(ex: HttpExchange): Sub =
        access[ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]?.let { sub(it) } ?: throw Status(401)

    private fun find(id: Int) = cat.melodies.find { it.id == id } ?: throw Status(404)

    private fun search(text: String?) = cat.melodies.filter {
        it.title.contains(text.orEmpty(), true) || artistName(it.artist).contains(text.orEmpty(), true)
    }

    /** sort is "field asc|desc" with field id_mmp, title or price. */
    private fun sorted(list: List<CatMelody>, sort: String?): List<CatMelody> {
        val (field, dir) = (sort ?: "id_mmp asc").split(' ').let { it[0] to it.getOrElse(1) { "asc" } }
        val s = when (field) {
            "title" -> list.sortedBy { it.title.lowercase() }
            "price" -> list.sortedBy { it.price.toInt() }
            else -> list.sortedBy { it.id }
        }
        return if (dir.equals("desc", true)) s.reversed() else s
    }

    private fun active(s: RbtAndRftStatus) = s == ACTIVATED || s == UNBLOCKED

    /** Billing: the chosen service (RFT or RBT) must be active and the balance must cover the price. */
    private fun charge(s: Sub, price: Int, isRft: Boolean): String? = when {
        s.balance < price -> "NOT_ENOUGH_MONEY"
        !active(if (isRft) s.rft else s.rbt) -> "SERVICE_NOT_ACTIVATE"
        else -> { s.balance -= price; null }
    }

    /** One melody (tag null) or a package: a genre's or symphony day's melodies not yet owned, at the tag's price. */
    private fun buy(s: Sub, melodies: List<CatMelody>, tag: CatTag?, isRft: Boolean): String {
        val new = melodies.filter { m -> s.purchases.none { it.melodyType == "SIMPLE" && it.content.idMmp == m.id } }
        if (new.isEmpty()) return if (tag == null) "MELODY_ALREDY_PRESENT" else "PACKET_MELODIES_ALL_EXIST"
        charge(s, tag?.price ?: new.sumOf { it.price.toInt() }, isRft)?.let { return it }
        new.forEach { s.purchases.add(purchased(it, "SIMPLE", it.id, it.title, isRft)) }
        return "NO_ERROR"
    }

    private fun buyDay(s: Sub, day: CatTag, isRft: Boolean): Any {
        val err = if (s.purchases.any { it.melodyType == "MUZMIX" && it.idContent == day.id }) "MUZMIX_CATEGORY_ALREADY_EXIST"
            else charge(s, day.price, isRft)
        if (err != null) return mapOf("error" to err, "result" to 1)
        s.purchases.add(purchased(cat.melodies.first { day.id in it.tags }, "MUZMIX", day.id, day.title, isRft))
        val now = LocalDateTime.now()
        val profile = MuzmixProfile(date(now), date(now.plusDays(30)), s.purchases.size, day.id, day.id, s.msisdn,
            if (isRft) "RFT" else "RBT", "ACTIVE", false)
        return PurchaseSymphonyDayResult(profile, "NO_ERROR", 0)
    }

    /** Sets or clears the RFT (for yourself) or RBT flag of an owned melody; setting needs that service active. */
    private fun playlist(s: Sub, idMmp: Int, on: Boolean, rft: Boolean): ResultPlaylist {
        val owned = s.purchases.filter { it.content.idMmp == idMmp }
        val err = when {
            owned.isEmpty() -> "MELODY_NOT_FOUND"
            on && !active(if (rft) s.rft else s.rbt) -> "SERVICE_NOT_ACTIVATE"
            else -> { owned.forEach { if (rft) it.rftActive = on else it.rbtActive = on }; "NO_ERROR" }
        }
        return ResultPlaylist(emptyMap<String, Any>(), err, if (err == "NO_ERROR") 0 else 1)
    }

    private fun date(t: LocalDateTime) = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS"))
    private fun img(name: String) = "${baseUrl}static/img/$name.png"
    private fun artistName(id: Int) = cat.artists.find { it.id == id }?.title.orEmpty()

    private fun melody(c: CatMelody, msisdn: String?) = Melody(c.artist.toString(), c.id, img("m${c.id}"),
        "${baseUrl}static/audio/${c.id}.wav", "7${c.id}", c.title, artistName(c.artist), c.price,
        msisdn != null && subs[msisdn]?.favorites?.contains(c.id) == true, false, true, POPULAR in c.tags)

    private fun content(c: CatMelody) = Content(true, false, false, c.artist, c.id, img("m${c.id}"),
        "${baseUrl}static/audio/${c.id}.wav", c.price, "7${c.id}", c.title, artistName(c.artist), "standard")

    private fun purchased(c: CatMelody, type: String, idContent: Int, name: String, isRft: Boolean): PurchasedMelody {
        val now = LocalDateTime.now()
        return PurchasedMelody(date(now.plusDays(30)), date(now.plusDays(30)), true, true, content(c), "MELODY", date(now),
            idContent, 1, idContent, false, type, name, !isRft, false, isRft, false, false)
    }

    private fun genre(t: CatTag) = Genre(t.id, img("g${t.id}"), mutableListOf(), t.title, "", t.price)
    private fun artist(a: CatArtist) = Artist(a.id, img("a${a.id}"), a.title, cat.melodies.count { it.artist == a.id })
    private fun day(t: CatTag, msisdn: String?) = SymphonyDay(Tag(t.id, img("t${t.id}"), emptyList(), t.title, "", t.price),
        cat.melodies.filter { t.id in it.tags }.map { melody(it, msisdn) }.toMutableList())

    /** The app prefixes langs[0].path with the API address and "static/"; the path is served under /static/ here. */
    private fun banner() = cat.banner.let { b ->
        MainBanner(b.id, img("banner-${b.id}"), "IMAGE", "", "png", b.title, listOf(Lang(6, b.title, "ru", "img/banner-${b.id}.png", null)))
    }

    /** static/img/NAME.png: a solid-colour PNG; static/audio/ID.wav: a one-second tone (PCM 16-bit, 8 kHz). */
    private fun media(p: List<String>): ByteArray = when {
        p.size == 3 && p[1] == "img" && p[2].endsWith(".png") -> png(p[2].hashCode() and 0xFFFFFF)
        p.size == 3 && p[1] == "audio" -> wav(220.0 + (p[2].removeSuffix(".wav").toIntOrNull() ?: throw Status(404)) % 12 * 40)
        else -> throw Status(404)
    }

    private fun wav(freq: Double, rate: Int = 8000, n: Int = 8000): ByteArray {
        val b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(rate).putInt(rate * 2).putShort(2).putShort(16).put("data".toByteArray()).putInt(n * 2)
        for (i in 0 until n) b.putShort((sin(2 * PI * freq * i / rate) * 8000).toInt().toShort())
        return b.array()
    }

    private fun png(rgb: Int, w: Int = 32): ByteArray {
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z ->
            repeat(w) { z.write(0); repeat(w) { z.write(rgb shr 16); z.write(rgb shr 8); z.write(rgb) } }
        }
        val out = ByteArrayOutputStream().apply { write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        val d = DataOutputStream(out)
        fun chunk(type: String, data: ByteArray) {
            val td = type.toByteArray() + data
            d.writeInt(data.size); d.write(td); d.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun params(s: String?) = s.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        private const val POPULAR = 625
    }
}
