/*
 * Builds repositories and interactors by hand from the app's own Dagger modules and runs them
 * against Backend.stub, blocking on each Rx Single. The fields are created in dependency order:
 * the Retrofit instance and its client, then the services, then the repositories, then the
 * interactors, so every interactor shares one AuthRepositoryImpl and the credentials it saves.
 * signIn repeats the app's sign-in sequence, and calls that need a user come after it. The tests
 * cover home data, symphony days and search, purchases against a balance, and failures for a
 * refused code and a stopped server.
 */
package com.tortador.kcell.data

import com.tortador.kcell.AppTest
import com.tortador.kcell.Backend
import com.tortador.kcell.data.interactor.*
import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.data.repositories.*
import com.tortador.kcell.di.module.AppModule
import com.tortador.kcell.di.module.NetworkModule
import com.tortador.kcell.di.module.ServiceModule
import com.tortador.kcell.domain.global.exeption.NoInternetException
import com.tortador.kcell.domain.global.exeption.UserUnauthorizedException
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.ACTIVATED
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.NONACTIVATED
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data layer wired as the Dagger component wires it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * provideRetrofit gets its client from provideOkHttpClient, so these calls use the same client
     * settings as the app.
     */
    private val retrofit = NetworkModule().let { it.provideRetrofit(it.provideOkHttpClient()) }
    private val svc = ServiceModule()
    private val res = ResourceManagerImpl(app)
    /**
     * The credentials are kept in AppModule's SharedPreferences, so later calls by any interactor
     * built on auth read what signIn saved.
     */
    private val auth = AuthRepositoryImpl(svc.provideAuthService(retrofit),
        PreferenceRepositoryImpl(AppModule(app).provideSharedPreferences(app)))
    private val genres = GenreRepositoryImpl(svc.provideGenreService(retrofit))
    private val melodies = MelodyRepositoryImpl(svc.provideMelodyService(retrofit))
    private val purchases = PurchaseRepositoryImpl(svc.providePurchaseService(retrofit))
    private val search = SearchRepositoryImpl(svc.provideSearchService(retrofit))
    private val authInteractor = AuthInteractorImpl(auth)
    private val home = HomeInteractorImpl(genres, res, auth, melodies)
    private val myMelodies = MyMelodyInteractorImpl(melodies, auth, res)

    /**
     * test() subscribes, waits up to 20 seconds and returns the first error, or null on success,
     * so a failure can be checked by its type instead of being thrown.
     */
    private fun Single<*>.error(): Throwable? = test().awaitDone(20, TimeUnit.SECONDS).errors().firstOrNull()
    private fun List<Melody>.ids() = map { it.idMmp }

    /** As AuthPresenter signs in: SMS code, token, then the credentials saved. */
    private fun signIn(msisdn: String) {
        // The stub's services for the number are set before the SMS code is asked for.
        Backend.stub.setServices(msisdn, ACTIVATED, NONACTIVATED)
        assertEquals("NO_ERROR", authInteractor.generateSMSPassword(msisdn).blockingGet())
        // Backend.stub.smsCode reads back the code issued for this number, and login exchanges it
        // for the token pair.
        val token = authInteractor.login(msisdn, Backend.stub.smsCode(msisdn)!!).blockingGet()
        // The token, refresh token, number and auth flag are all saved, because these stored
        // values are what later calls read.
        authInteractor.run { saveToken(token.accessToken); saveTokenRefresh(token.refreshToken); saveNumber(msisdn); setUserIsAuth(true) }
    }

    @Test
    fun homeDataSymphonyDaysAndSearch() {
        val data = home.getHomeScreenDataModel().blockingGet()
        assertEquals(1, data.banner.size)
        // There is one genre per GenreIds value, and the novelty ids must come in this order.
        assertEquals(GenreIds.values().size, data.genres.size)
        assertEquals(listOf(1046, 1045, 1036, 1032, 1031, 1005), data.noveltyMelody.ids())
        assertEquals(6, data.popularMelody.size)
        val days = SymphonyInteractorImpl(SymphonyRepositoryImpl(svc.provideSymphonyService(retrofit))).getSymphonyDay().blockingGet()
        assertEquals(listOf(1001, 1002, 1003, 1004), days.popular.melodies.ids())
        // These are the tag titles of the other three days, in this fixed order.
        assertEquals(listOf("Chanson day", "Jokes day", "Kazakh day"), listOf(days.chanson, days.jokes, days.kazakh).map { it.tag.title })
        val searchInteractor = SearchInteractorImpl(search, auth)
        val found = searchInteractor.search("paper").blockingGet()
        assertEquals(listOf(1001, 1002, 1004), found.foundMelody.ids())
        // Search returns three melodies inline but a total of 13, the same count the search screen
        // shows in its header.
        assertEquals(13, found.foundMelodyCount)
        assertEquals(listOf("The Paper Lanterns"), found.foundArtist.map { it.title })
        assertEquals(12, searchInteractor.findArtistMelodies(1, 0).blockingGet().size)
    }

    @Test
    fun purchasesAnswerUnpaidUntilBalanceThenListPlaylistAndDelete() {
        signIn("77789000003")
        val buy = PurchaseMelodyInteractorImpl(auth, purchases, melodies)
        // Without a balance, both the package buy and the single-melody buy answer
        // NOT_ENOUGH_MONEY, and nothing appears as purchased.
        assertEquals("NOT_ENOUGH_MONEY", PurchasePackageInteractorImpl(purchases, auth).purchasePackageById(GenreIds.JOKES.id, false).blockingGet())
        assertEquals("NOT_ENOUGH_MONEY", buy.buyMelody(1010, false).blockingGet())
        assertEquals(emptyList<Any>(), myMelodies.getPurchasedMelody(30, 0).blockingGet())
        Backend.stub.setBalance("77789000003", 1000)
        assertEquals("NO_ERROR", buy.buyMelody(1010, false).blockingGet())
        // With 1000 set, the buy succeeds and costs 150, leaving 850.
        assertEquals(850, Backend.stub.balance("77789000003"))
        val bought = myMelodies.getPurchasedMelody(30, 0).blockingGet().single()
        assertEquals(1010, bought.content.idMmp)
        assertEquals("NO_ERROR", myMelodies.addMelodyToPlaylist(1010, bought.contentType, false).blockingGet().error)
        // Adding the melody to the playlist makes rbtActive true on the purchased entry, and
        // deleting it from the playlist makes it false again.
        assertTrue(myMelodies.getPurchasedMelody(30, 0).blockingGet().single().rbtActive)
        assertEquals("NO_ERROR", myMelodies.deleteMelodyFromPlaylist(1010, bought.contentType, false).blockingGet().error)
        assertTrue(!myMelodies.getPurchasedMelody(30, 0).blockingGet().single().rbtActive)
        assertEquals("NO_ERROR", myMelodies.deletePurchaseMelody(1010, false).blockingGet())
        // The entry stays purchased through the playlist changes and is gone only after
        // deletePurchaseMelody.
        assertEquals(emptyList<Any>(), myMelodies.getPurchasedMelody(30, 0).blockingGet())
    }

    @Test
    fun wrongSmsCodeAndStandInDown() {
        // A code is requested first, so login fails on the code it is given, which is refused with
        // UserUnauthorizedException.
        authInteractor.generateSMSPassword("77789000004").blockingGet()
        assertTrue(authInteractor.login("77789000004", "0000").error() is UserUnauthorizedException)
        // The port is read from baseUrl (the text after the last colon, once the trailing slash is
        // trimmed) so the server can be restarted on it: a URL ending in ":8080/" gives 8080.
        val port = Backend.stub.baseUrl.trimEnd('/').substringAfterLast(':').toInt()
        Backend.stub.stop()
        try {
            // While the server is stopped, both the home data and the SMS request fail with
            // NoInternetException.
            assertTrue(home.getHomeScreenDataModel().error() is NoInternetException)
            assertTrue(authInteractor.generateSMSPassword("77789000004").error() is NoInternetException)
        } finally {
            // The restart is in finally, so the server is back even if an assertion fails. The
            // line after checks that a request works again.
            Backend.stub.start(port)
        }
        assertEquals("NO_ERROR", authInteractor.generateSMSPassword("77789000004").blockingGet())
    }
}
