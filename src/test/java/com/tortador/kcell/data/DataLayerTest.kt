package com.tortador.kcell.data

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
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
    private val retrofit = NetworkModule().let { it.provideRetrofit(it.provideOkHttpClient()) }
    private val svc = ServiceModule()
    private val res = ResourceManagerImpl(app)
    private val auth = AuthRepositoryImpl(svc.provideAuthService(retrofit),
        PreferenceRepositoryImpl(AppModule(app).provideSharedPreferences(app)))
    private val genres = GenreRepositoryImpl(svc.provideGenreService(retrofit))
    private val melodies = MelodyRepositoryImpl(svc.provideMelodyService(retrofit))
    private val purchases = PurchaseRepositoryImpl(svc.providePurchaseService(retrofit))
    private val search = SearchRepositoryImpl(svc.provideSearchService(retrofit))
    private val authInteractor = AuthInteractorImpl(auth)
    private val home = HomeInteractorImpl(genres, res, auth, melodies)
    private val favorites = FavoriteMelodyListInteractorImpl(melodies, auth)
    private val myMelodies = MyMelodyInteractorImpl(melodies, auth, res)

    private fun Single<*>.error(): Throwable? = test().awaitDone(20, TimeUnit.SECONDS).errors().firstOrNull()
    private fun List<Melody>.ids() = map { it.idMmp }

    /** As AuthPresenter signs in: SMS code, token, then the credentials saved. */
    private fun signIn(msisdn: String) {
        Backend.stub.setServices(msisdn, ACTIVATED, NONACTIVATED)
        assertEquals("NO_ERROR", authInteractor.generateSMSPassword(msisdn).blockingGet())
        val token = authInteractor.login(msisdn, Backend.stub.smsCode(msisdn)!!).blockingGet()
        authInteractor.run { saveToken(token.accessToken); saveTokenRefresh(token.refreshToken); saveNumber(msisdn); setUserIsAuth(true) }
    }

    @Test
    fun signInProfileAndRefreshAfter401() {
        signIn("77789000001")
        assertEquals(ACTIVATED, auth.getProfile("77789000001").blockingGet().rbtStatus)
        assertTrue(ProfileInteractorImpl(auth).checkUserHasConnectedService("77789000001").blockingGet())
        Backend.stub.expireAccessTokens("77789000001")
        assertTrue(favorites.loadFavoritesMelody(0).error() is UserUnauthorizedException)
        val token = authInteractor.updateToken(authInteractor.getTokenRefresh()!!).blockingGet()
        authInteractor.saveToken(token.accessToken)
        assertEquals(emptyList<Melody>(), favorites.loadFavoritesMelody(0).blockingGet())
    }

    @Test
    fun homeDataSymphonyDaysAndSearch() {
        val data = home.getHomeScreenDataModel().blockingGet()
        assertEquals(1, data.banner.size)
        assertEquals(GenreIds.values().size, data.genres.size)
        assertEquals(listOf(1046, 1045, 1036, 1032, 1031, 1005), data.noveltyMelody.ids())
        assertEquals(6, data.popularMelody.size)
        val days = SymphonyInteractorImpl(SymphonyRepositoryImpl(svc.provideSymphonyService(retrofit))).getSymphonyDay().blockingGet()
        assertEquals(listOf(1001, 1002, 1003, 1004), days.popular.melodies.ids())
        assertEquals(listOf("Chanson day", "Jokes day", "Kazakh day"), listOf(days.chanson, days.jokes, days.kazhah).map { it.tag.title })
        val searchInteractor = SearchInteractorImpl(search, auth)
        val found = searchInteractor.search("paper").blockingGet()
        assertEquals(listOf(1001, 1002, 1004), found.foundMelody.ids())
        assertEquals(13, found.foundMelodyCount)
        assertEquals(listOf("The Paper Lanterns"), found.foundArtist.map { it.title })
        assertEquals(12, searchInteractor.findArtistMelodies(1, 0).blockingGet().size)
    }

    @Test
    fun genrePagingSourceLoadsTwoPagesThenEnds() {
        val source = BasePagingMelodyInteractorImpl(auth, genres, melodies, search).getGenrePagingSource(GenreIds.POP)
        val first = source.loadSingle(LoadParams.Refresh(null, 30, false)).blockingGet() as LoadResult.Page
        assertEquals(30 to 1, first.data.size to first.nextKey)
        val second = source.loadSingle(LoadParams.Append(1, 30, false)).blockingGet() as LoadResult.Page
        assertEquals(4 to 2, second.data.size to second.nextKey)
        assertEquals(null, (source.loadSingle(LoadParams.Append(2, 30, false)).blockingGet() as LoadResult.Page).nextKey)
        assertEquals(34, source.data.map { it.idMmp }.toSet().size)
    }

    @Test
    fun favouritesAddRemoveAndList() {
        signIn("77789000002")
        assertEquals("NO_ERROR", home.addMelodyToFavorite(1001).blockingGet())
        assertEquals("NO_ERROR", home.addMelodyToFavorite(1033).blockingGet())
        val list = favorites.loadFavoritesMelody(0).blockingGet()
        assertEquals(listOf(1033, 1001), list.ids())
        assertTrue(list.all { it.favorite })
        assertEquals("NO_ERROR", favorites.removeTrackFromFavorite(1001).blockingGet())
        assertEquals(listOf(1033), favorites.loadFavoritesMelody(0).blockingGet().ids())
    }

    @Test
    fun purchasesAnswerUnpaidUntilBalanceThenListPlaylistAndDelete() {
        signIn("77789000003")
        val buy = PurchaseMelodyInteractorImpl(auth, purchases, melodies)
        assertEquals("NOT_ENOUGH_MONEY", PurchasePackageInteractorImpl(purchases, auth).purchasePackageById(GenreIds.JOKES.id, false).blockingGet())
        assertEquals("NOT_ENOUGH_MONEY", buy.buyMelody(1010, false).blockingGet())
        assertEquals(emptyList<Any>(), myMelodies.getPurchasedMelody(30, 0).blockingGet())
        Backend.stub.setBalance("77789000003", 1000)
        assertEquals("NO_ERROR", buy.buyMelody(1010, false).blockingGet())
        assertEquals(850, Backend.stub.balance("77789000003"))
        val bought = myMelodies.getPurchasedMelody(30, 0).blockingGet().single()
        assertEquals(1010, bought.content.idMmp)
        assertEquals("NO_ERROR", myMelodies.addMelodyToPlaylist(1010, bought.contentType, false).blockingGet().error)
        assertTrue(myMelodies.getPurchasedMelody(30, 0).blockingGet().single().rbtActive)
        assertEquals("NO_ERROR", myMelodies.deleteMelodyFromPlaylist(1010, bought.contentType, false).blockingGet().error)
        assertTrue(!myMelodies.getPurchasedMelody(30, 0).blockingGet().single().rbtActive)
        assertEquals("NO_ERROR", myMelodies.deletePurchaseMelody(1010, false).blockingGet())
        assertEquals(emptyList<Any>(), myMelodies.getPurchasedMelody(30, 0).blockingGet())
    }

    @Test
    fun wrongSmsCodeAndStandInDown() {
        authInteractor.generateSMSPassword("77789000004").blockingGet()
        assertTrue(authInteractor.login("77789000004", "0000").error() is UserUnauthorizedException)
        val port = Backend.stub.baseUrl.trimEnd('/').substringAfterLast(':').toInt()
        Backend.stub.stop()
        try {
            assertTrue(home.getHomeScreenDataModel().error() is NoInternetException)
            assertTrue(authInteractor.generateSMSPassword("77789000004").error() is NoInternetException)
        } finally {
            Backend.stub.start(port)
        }
        assertEquals("NO_ERROR", authInteractor.generateSMSPassword("77789000004").blockingGet())
    }
}
