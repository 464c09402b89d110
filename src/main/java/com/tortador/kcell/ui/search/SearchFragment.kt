/*
 * Shows search results for melodies and artists and passes user input to a Moxy SearchPresenter.
 * Text typed in the toolbar search field is debounced, trimmed and deduplicated before reaching
 * presenter.search. The presenter answers through setState, which switches the loading, loaded and
 * error layouts. It also answers through the playback and refresh callbacks, which go to the two
 * adapters. Clicks on list items and buttons go back to the presenter, which then calls the open
 * methods that navigate with the generated SearchFragmentDirections actions.
 */
package com.tortador.kcell.ui.search

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortador.kcell.R
import com.tortador.kcell.databinding.FragmentSearchBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.app_models.SearchScreenDataModel
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.presenter.search.SearchPresenter
import com.tortador.kcell.presentation.states.SearchViewState
import com.tortador.kcell.presentation.view.search.SearchView
import com.tortador.kcell.ui.adapters.ArtistSearchAdapter
import com.tortador.kcell.ui.adapters.MelodyAdapter
import com.tortador.kcell.ui.global.BaseMvpBindingFragment
import com.tortador.kcell.ui.global.DialogFactory
import com.tortador.kcell.util.extension.navigateSafe
import com.tortador.kcell.util.extension.setDelayedClick
import com.tortador.kcell.util.extension.toDp
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class SearchFragment :
    BaseMvpBindingFragment<FragmentSearchBinding>(),
    SearchView {

    /**
     * Gives the moxyPresenter delegate a way to build a new SearchPresenter; Moxy keeps the
     * presenter it gets across view recreation.
     */
    @Inject
    lateinit var presenterProvider: Provider<SearchPresenter>

    private var isRestored: Boolean? = null
    private val presenter: SearchPresenter by moxyPresenter { presenterProvider.get() }
    /**
     * Both adapters stay null until initView runs, so presenter callbacks that arrive earlier are
     * ignored by the safe calls.
     */
    private var melodyAdapter: MelodyAdapter? = null
    private var artistAdapter: ArtistSearchAdapter? = null

    private lateinit var searchView: androidx.appcompat.widget.SearchView
    /**
     * Holds the subscription to the current search field, so it can be let go when the field is
     * replaced or the view is destroyed.
     */
    private var queryDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterProvider is set by the time the Moxy
        // delegate asks it for a presenter.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        isRestored = savedInstanceState != null
        // Without this call the fragment never receives onCreateOptionsMenu, and the search field
        // would never be set up.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        // The menu made again for the new view subscribes to its own search field.
        queryDisposable?.dispose()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already in the menu so that inflating menu_search does not add a second
        // search item.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        findAndConfigSearchView(menu)
    }

    override fun setState(state: SearchViewState) {
        when (state) {
            is SearchViewState.ErrorState -> showErrorState()
            is SearchViewState.LoadedState -> showLoadedState(state.data)
            is SearchViewState.LoadingState -> showLoadingState()
        }
    }

    /**
     * The position is an index into the melody adapter's list, and the adapter redraws only that
     * row.
     */
    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        melodyAdapter?.setItemIsPlaying(position, isPlaying)
    }

    /**
     * Rebinds every row of both lists, for example after the presenter changes favorite or playing
     * flags in the shared data.
     */
    override fun invalidateData() {
        melodyAdapter?.notifyDataSetChanged()
        artistAdapter?.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    override fun updatePlayerProgress(position: Int, progress: MediaResourceProgress) {
        melodyAdapter?.setPlayerProgress(position, progress)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        DialogFactory
            .createErrorRequestDialog(requireActivity(), errorMessage)
            .show()
    }

    override fun openPurchaseMelodyScreen(melodyId: Int) {
        // The melody id is passed to the purchase screen as a navigation argument.
        val action = SearchFragmentDirections.actionSearchFragmentToPurchaseMelodyFragment(melodyId)
        findNavController().navigateSafe(action)
    }

    override fun openAllMelodyScreen(title: String, searchedText: String) {
        val action = SearchFragmentDirections.actionSearchFragmentToAllMelodySearchFragment(
            title,
            searchedText
        )
        findNavController().navigateSafe(action)
    }

    override fun openArtistAllMelodyScreen(title: String, idArtist: Int) {
        val action = SearchFragmentDirections.actionSearchFragmentToAllMelodyArtistSearchFragment(
            title,
            idArtist
        )
        findNavController().navigateSafe(action)
    }

    override fun openAuthScreen(requestCode: Int) {
        val action = SearchFragmentDirections.actionSearchFragmentToAuthFragment(requestCode)
        findNavController().navigateSafe(action)
    }

    /**
     * While loading, only the progress bar is shown; the results, the "nothing found" texts and
     * the layoutSearch view are all hidden.
     */
    private fun showLoadingState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutSearch.layoutSearch.visibility = View.GONE
        binding.searchMelodyLayout.visibility = View.GONE
        binding.searchArtistLayout.visibility = View.GONE
        binding.melodyNothingIsFoundTextView.visibility = View.GONE
        binding.artistNothingIsFoundTextView.visibility = View.GONE
    }

    /**
     * First resets every view to a base loaded layout, then each section decides on its own
     * whether to show its list or its "nothing found" text.
     */
    private fun showLoadedState(data: SearchScreenDataModel) {
        binding.layoutSearch.layoutSearch.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.melodyNothingIsFoundTextView.visibility = View.GONE
        binding.artistNothingIsFoundTextView.visibility = View.GONE
        binding.searchMelodyLayout.visibility = View.VISIBLE
        binding.searchArtistLayout.visibility = View.VISIBLE

        if (data.foundMelody.isNotEmpty()) {
            binding.contentMelodiesLayout.visibility = View.VISIBLE
            val melody = data.foundMelody.toMutableList()
            melodyAdapter?.setData(melody)
            val countMelody = data.foundMelodyCount
            // foundMelodyCount is the total number of matches and can be larger than the list
            // shown. A count of 5 shows the "all melodies" button; a count of 3 or less hides it.
            binding.allMelodies.isVisible = countMelody > 3
            // The count serves as both the plural quantity and the format argument; for 5 it picks
            // the plural form for five and puts 5 into the text.
            val titleMelody = resources.getQuantityString(
                R.plurals.searched_melody,
                countMelody,
                countMelody
            )
            binding.findMelodyTextView.text = titleMelody
        } else {
            // Quantity and argument of zero, so the title uses the zero or "other" plural form.
            val titleMelody = resources.getQuantityString(R.plurals.searched_melody, 0, 0)
            binding.findMelodyTextView.text = titleMelody
            binding.contentMelodiesLayout.visibility = View.GONE
            binding.allMelodies.visibility = View.GONE
            binding.melodyNothingIsFoundTextView.visibility = View.VISIBLE
        }

        // Unlike melodies, artists have no "show all" button or count title; only the list or the
        // empty text is toggled.
        if (data.foundArtist.isNotEmpty()) {
            binding.searchArtistLayout.visibility = View.VISIBLE
            binding.contentArtistLayout.visibility = View.VISIBLE
            artistAdapter?.setData(data.foundArtist)
        } else {
            binding.contentArtistLayout.visibility = View.GONE
            binding.artistNothingIsFoundTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the results and shows the base class's no-internet view, whose retry action asks the
     * presenter to repeat the failed request.
     */
    private fun showErrorState() {
        binding.progressBar.visibility = View.GONE
        binding.searchArtistLayout.visibility = View.GONE
        binding.searchMelodyLayout.visibility = View.GONE

        showNoInternetView { presenter.retryIfNetworkError() }
    }

    private fun findAndConfigSearchView(menu: Menu) {
        // The cast throws if the menu item's action view is not an AppCompat SearchView.
        searchView = menu
            .findItem(R.id.menu_search_field)
            .actionView as androidx.appcompat.widget.SearchView

        // Keeps the field expanded, with no icon to tap first.
        searchView.setIconifiedByDefault(false)
        searchView.queryHint = getString(R.string.search)
        searchView.setPadding(0, 0, 5.toDp(), 5.toDp())
        // Gives a large maximum width so the field can use the whole toolbar.
        searchView.maxWidth = 1000.toDp()

        val textSearchView: androidx.appcompat.widget.SearchView.SearchAutoComplete =
            searchView.findViewById(R.id.search_src_text)
        val searchColor = Color.WHITE

        with(textSearchView) {
            setTextColor(searchColor)
            setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.search_hint_color))
            // Replaces any existing filters with a single 50-character limit on the query.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        }

        // Search with the trimmed query once typing pauses for a second; the field of an earlier
        // menu is let go.
        queryDisposable?.dispose()
        // RxBinding also emits the field's current text when subscribing. Typing " rock " and
        // pausing sends "rock"; adding a trailing space later trims to the same text, so
        // distinctUntilChanged drops it. debounce emits on a background scheduler, so observeOn
        // brings the result back to the main thread before the presenter is called.
        queryDisposable = searchView.queryTextChangeEvents()
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .map { it.queryText }
            .map { it.toString() }
            .map { it.trim() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.search(it)
            }
    }

    /**
     * Connects each adapter callback to the matching presenter method and attaches both lists,
     * each with its own linear layout manager.
     */
    private fun initView() {
        melodyAdapter = MelodyAdapter().apply {
            setOnItemClick { presenter.melodyItemOnClick(it) }
        }
        melodyAdapter?.setOnPlayerClick { presenter.toggleMelody(it) }
        melodyAdapter?.setOnFavoriteButtonClick { presenter.favoriteButtonOnClick(it) }

        binding.contentMelodiesLayout.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = melodyAdapter
            // Row size changes do not resize the RecyclerView, which lets it skip relayout when
            // items change.
            setHasFixedSize(true)
        }
        binding.allMelodies.setDelayedClick {
            presenter.showAllMelodyOnClick()
        }

        artistAdapter = ArtistSearchAdapter().apply {
            setOnItemClick { presenter.artistOnClick(it) }
        }
        binding.contentArtistLayout.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = artistAdapter
            setHasFixedSize(true)
        }
    }
}
