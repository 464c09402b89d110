package com.tortador.kcell

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.tortador.kcell.databinding.FragmentHomeBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.ACTIVATED
import com.tortador.kcell.domain.global.models.RbtAndRftStatus.NONACTIVATED
import com.tortador.kcell.domain.global.models.app_models.HomeScreenUIDataModel
import com.tortador.kcell.domain.global.repositories.RepositoryInjector
import com.tortador.kcell.presentation.presenter.home.HomePresenter
import com.tortador.kcell.presentation.states.HomeViewState
import com.tortador.kcell.presentation.view.home.HomeView
import com.tortador.kcell.ui.home.HomeFragment
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PresentationTest : AppTest() {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyBindingInflatesItsLayout() {
        val home = FragmentHomeBinding.inflate(inflater)
        assertEquals(R.id.melody_popular_recycler_view, home.melodyPopularRecyclerView.id)
        assertTrue(home.showAllNovelties.text.isNotBlank())
        // activity_main holds a FragmentContainerView, which inflates only inside its FragmentActivity (StartTest).
        val failed = File("src/main/java/com/tortador/kcell/databinding").list()!!.map { it.removeSuffix(".java") }.filter {
            it != "ActivityMainBinding" &&
            runCatching { Class.forName("com.tortador.kcell.databinding.$it").getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
                .onFailure { e -> e.printStackTrace() }.isFailure
        }
        assertEquals(emptyList<String>(), failed)
    }

    private val states = mutableListOf<HomeViewState>()
    private val calls = mutableListOf<String>()
    private val view = Proxy.newProxyInstance(HomeView::class.java.classLoader, arrayOf(HomeView::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "view"
            else -> { calls += m.name; if (m.name == "setState") states += args[0] as HomeViewState; null }
        }
    } as HomeView

    /** The presenter as HomeFragment gets it from the started app's component, attached to [view] until loaded. */
    private fun loadedHome(): Pair<HomePresenter, HomeScreenUIDataModel> {
        val presenter = HomeFragment().also { DI.appComponent.inject(it) }.presenterProvider.get()
        presenter.attachView(view)
        assertTrue(states.first() is HomeViewState.LoadingState)
        waitUntil { states.last() !is HomeViewState.LoadingState }
        return presenter to (states.last() as HomeViewState.LoadedState).data
    }

    @Test
    fun homePresenterLoadsHomeDataIntoTheView() {
        val (presenter, data) = loadedHome()
        assertTrue(data.bannerUrl.endsWith("banner-1.png"))
        assertEquals(6 to 6, data.noveltyMelody.size to data.popularMelody.size)
        assertEquals("Brand New Shoes", data.noveltyMelody.first().title)
        assertTrue(data.genres.isNotEmpty())
        presenter.detachView(view)
        presenter.onDestroy()
    }

    @Test
    fun favouriteWithAnExpiredTokenRefreshesItAndRepeats() {
        val auth = RepositoryInjector.authRepository
        Backend.stub.setServices("77789000005", ACTIVATED, NONACTIVATED)
        auth.generateSMSPassword("77789000005").blockingGet()
        val token = auth.login("77789000005", Backend.stub.smsCode("77789000005")!!).blockingGet()
        auth.run { setToken(token.accessToken); setTokenRefresh(token.refreshToken); setMSISDN("77789000005"); setUserIsAuth(true) }
        Backend.stub.expireAccessTokens("77789000005")
        val (presenter, data) = loadedHome()
        val melody = data.noveltyMelody.first()
        presenter.favoriteButtonOnClick(melody)
        waitUntil { "invalidateData" in calls }
        assertTrue(melody.favorite && auth.getToken() != "Bearer ${token.accessToken}")
        assertEquals(listOf(melody.idMmp), RepositoryInjector.melodyRepository.getFavoritesMelody(auth.getToken(), 0, 30).blockingGet().map { it.idMmp })
        presenter.onDestroy()
    }
}
