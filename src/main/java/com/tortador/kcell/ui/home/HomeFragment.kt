/*
 * Shows the home screen: a banner, a horizontal grid of genres and two melody lists, "novelty" and
 * "popular". It is the passive view of a Moxy MVP pair: HomePresenter pushes a HomeViewState
 * through setState and calls the other HomeView methods for playback marks, progress, messages and
 * navigation. User clicks flow back to the presenter through the adapters' callbacks set up in
 * initView. The three adapters are created when the view is built, and every adapter update uses a
 * null-safe call, so an update that arrives while an adapter is unset does nothing.
 */
package com.tortador.kcell.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.databinding.FragmentHomeBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.app_models.HomeScreenUIDataModel
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.presenter.home.HomePresenter
import com.tortador.kcell.presentation.states.HomeViewState
import com.tortador.kcell.presentation.view.home.HomeView
import com.tortador.kcell.ui.adapters.HomeGenreAdapter
import com.tortador.kcell.ui.adapters.MelodyAdapter
import com.tortador.kcell.ui.global.BaseMvpBindingFragment
import com.tortador.kcell.ui.global.DialogFactory
import com.tortador.kcell.util.extension.navigateSafe
import com.tortador.kcell.util.extension.setDelayedClick
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

class HomeFragment : BaseMvpBindingFragment<FragmentHomeBinding>(), HomeView {

    @Inject
    lateinit var presenterProvider: Provider<HomePresenter>

    /**
     * The presenter factory reads presenterProvider, so injection in onCreate must happen before
     * the base class creates the presenter.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentHomeBinding.inflate(inflater, container, false)

    private var genreAdapter: HomeGenreAdapter? = null
    private var noveltyMelodyAdapter: MelodyAdapter? = null
    private var popularMelodyAdapter: MelodyAdapter? = null

    /**
     * DI.appComponent.inject runs before super.onCreate so that presenterProvider is set before
     * the base class can create the presenter; an unset lateinit field would throw on access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Each HomeViewState case maps to one private method that toggles progressBar and mainLayout
     * visibility; ErrorState also shows the retry view.
     */
    override fun setState(state: HomeViewState) {
        when (state) {
            is HomeViewState.LoadingState -> setLoadingState()
            is HomeViewState.LoadedState -> setLoadedState(state.data)
            is HomeViewState.ErrorState -> setErrorState()
        }
    }

    /**
     * Marks the novelty row and clears every mark in the popular list, so the two lists never both
     * show a playing row. setPopularItemIsPlaying mirrors this the other way round.
     */
    override fun setNoveltyItemIsPlaying(position: Int, isPlaying: Boolean) {
        noveltyMelodyAdapter?.setItemIsPlaying(position, isPlaying)
        popularMelodyAdapter?.clearAllItemIsPlaying()
    }

    override fun setPopularItemIsPlaying(position: Int, isPlaying: Boolean) {
        popularMelodyAdapter?.setItemIsPlaying(position, isPlaying)
        noveltyMelodyAdapter?.clearAllItemIsPlaying()
    }

    /**
     * The position indexes the novelty adapter's rows; the progress is forwarded unchanged for
     * that row to draw.
     */
    override fun updateNoveltyPlayerProgress(
        position: Int,
        progress: MediaResourceProgress
    ) {
        noveltyMelodyAdapter?.setPlayerProgress(position, progress)
    }

    override fun updatePopularPlayerProgress(
        position: Int,
        progress: MediaResourceProgress
    ) {
        popularMelodyAdapter?.setPlayerProgress(position, progress)
    }

    override fun clearAllItemIsPlaying() {
        popularMelodyAdapter?.clearAllItemIsPlaying()
        noveltyMelodyAdapter?.clearAllItemIsPlaying()
    }

    /**
     * Forces a full rebind of both melody lists but not the genre grid.
     */
    override fun invalidateData() {
        popularMelodyAdapter?.notifyDataSetChanged()
        noveltyMelodyAdapter?.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        DialogFactory.createErrorRequestDialog(requireActivity(), errorMessage).show()
    }

    /**
     * Each open* method builds a generated Directions action carrying its arguments and navigates
     * through navigateSafe.
     */
    override fun openGenreMelodyScreen(genreIds: GenreIds, title: String) {
        val action = HomeFragmentDirections.actionNavigationHomeToMelodyListFragment(genreIds, title)
        findNavController().navigateSafe(action)
    }

    override fun openPurchaseMelodyScreen(melodyId: Int) {
        val action = HomeFragmentDirections.actionNavigationHomeToPurchaseMelodyFragment(melodyId)
        findNavController().navigateSafe(action)
    }

    override fun openAuthScreen(requestCode: Int) {
        val action = HomeFragmentDirections.actionNavigationHomeToAuthFragment(requestCode)
        findNavController().navigateSafe(action)
    }

    /**
     * The retry callback goes back to the presenter, which decides whether to reload.
     */
    private fun setErrorState() = with(binding) {
        progressBar.visibility = View.GONE

        showNoInternetView {
            presenter.retryIfNetworkError()
        }
    }

    /**
     * Glide is scoped to the activity, so the banner load follows the activity's lifecycle rather
     * than this fragment's.
     */
    private fun setLoadedState(data: HomeScreenUIDataModel) = with(binding) {
        Glide.with(requireActivity())
            .load(data.bannerUrl)
            .into(mainBannerImageView)

        progressBar.visibility = View.GONE
        mainLayout.visibility = View.VISIBLE

        genreAdapter?.setData(data.genres)
        // The melody lists are passed as mutable copies, while the genre list is passed as it
        // stands.
        noveltyMelodyAdapter?.setData(data.noveltyMelody.toMutableList())
        popularMelodyAdapter?.setData(data.popularMelody.toMutableList())
    }

    private fun setLoadingState() = with(binding) {
        mainLayout.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun initView() = with(binding) {
        mainBannerImageView.setDelayedClick {
            presenter.bannerOnClick()
        }

        // The genre adapter comes from the presenter rather than being built here.
        genreAdapter = presenter.getHomeGenreAdapter()
        genreAdapter?.setOnItemClick { position, title ->
            presenter.genreOnClick(position, title)
        }

        // With a span count of 2 and horizontal orientation, the grid has two rows and scrolls
        // sideways. For example, 5 genres fill 3 columns, and the last column holds one item.
        genresRecyclerView.layoutManager =
            GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false)
        genresRecyclerView.setHasFixedSize(true)
        genresRecyclerView.adapter = genreAdapter


        // A new melody adapter is built each time the view is created, replacing any earlier one.
        noveltyMelodyAdapter = MelodyAdapter().apply {
            setOnPlayerClick {
                presenter.noveltyItemPlayerOnClick(it)
            }
        }

        // Item and player clicks report the row's position to the presenter.
        noveltyMelodyAdapter?.setOnItemClick {
            presenter.noveltyItemOnClick(it)
        }

        // The favourite callback passes the melody on, and both lists share the same presenter
        // handler.
        noveltyMelodyAdapter?.setOnFavoriteButtonClick {
            presenter.favoriteButtonOnClick(it)
        }

        melodyNoveltyRecyclerView.layoutManager =
            LinearLayoutManager(activity)
        melodyNoveltyRecyclerView.setHasFixedSize(true)
        melodyNoveltyRecyclerView.adapter = noveltyMelodyAdapter

        showAllNovelties.setDelayedClick {
            presenter.allNoveltyOnClick()
        }


        // The popular list is wired the same way as the novelty list, except that its item and
        // player clicks go to the popular handlers.
        popularMelodyAdapter = MelodyAdapter().apply {
            setOnItemClick {
                presenter.popularItemOnClick(it)
            }
        }

        popularMelodyAdapter?.setOnPlayerClick {
            presenter.popularItemPlayerOnClick(it)
        }

        // Both lists send favourite clicks to the same presenter handler.
        popularMelodyAdapter?.setOnFavoriteButtonClick {
            presenter.favoriteButtonOnClick(it)
        }

        melodyPopularRecyclerView.layoutManager =
            LinearLayoutManager(activity)
        melodyPopularRecyclerView.setHasFixedSize(true)
        melodyPopularRecyclerView.adapter = popularMelodyAdapter

        // The novelty and popular "show all" clicks go to separate presenter methods.
        showAllPopular.setDelayedClick {
            presenter.allPopularOnClick()
        }
    }
}
