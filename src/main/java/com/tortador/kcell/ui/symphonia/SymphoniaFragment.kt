/*
 * Shows four melody sections (pop, chanson, jokes and Kazakh hits), each with a list, an "all
 * melodies" button and an install button, and is driven by a Moxy presenter through the
 * SymphoniaView contract. The presenter pushes a SymphoniaViewState into setState: loading shows
 * the progress bar, loaded builds all four sections from one UI model, and error hides both and
 * shows a retry view. Each section gets its own adapter from the presenter, and playback callbacks
 * mark a row in one adapter while clearing the other three. Navigation to the purchase,
 * melody-list and description screens goes through navigateSafe.
 */
package com.tortador.kcell.ui.symphonia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortador.kcell.R
import com.tortador.kcell.data.network.SymphonyDayIds
import com.tortador.kcell.databinding.FragmentSymphoniaBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.SymphonyDay
import com.tortador.kcell.domain.global.models.app_models.SymphonyDaySimpleModel
import com.tortador.kcell.domain.global.models.app_models.SymphonyDaySimpleUIModel
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.presenter.symphony.SymphoniaPresenter
import com.tortador.kcell.presentation.states.SymphoniaViewState
import com.tortador.kcell.presentation.view.symphony.SymphoniaView
import com.tortador.kcell.ui.adapters.SymphoniaListMelodyAdapter
import com.tortador.kcell.ui.global.BaseMvpBindingFragment
import com.tortador.kcell.ui.global.DialogFactory
import com.tortador.kcell.util.extension.navigateSafe
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class SymphoniaFragment : BaseMvpBindingFragment<FragmentSymphoniaBinding>(), SymphoniaView {

    //region injection

    @Inject
    lateinit var presenterProvider: Provider<SymphoniaPresenter>
    /**
     * The lambda runs only when Moxy needs a new presenter instance, so presenterProvider must
     * already be injected by the time the delegate is first resolved.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    //endregion

    //region properties

    private var popAdapter: SymphoniaListMelodyAdapter? = null
    /**
     * These four adapters stay null until the first loaded state, and also if
     * getSymphoniaListMelodyAdapter returns null, so every view callback uses safe calls and is a
     * no-op before loading.
     */
    private var chansonAdapter: SymphoniaListMelodyAdapter? = null
    private var jokesAdapter: SymphoniaListMelodyAdapter? = null
    private var hitsAdapter: SymphoniaListMelodyAdapter? = null

    //endregion

    //region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so presenterProvider is set before the base
        // class's onCreate, where the presenter may be created.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the info item never appears.
        setHasOptionsMenu(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSymphoniaBinding {
        // The parent is passed only for layout params; attachToParent is false because the
        // fragment manager adds the returned root view itself.
        return FragmentSymphoniaBinding.inflate(inflater, container, false)
    }

    //endregion

    //region menu

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_info -> {
                openDescriptionScreen()
            }
        }
        // Even after handling menu_info, the result of the superclass is returned rather than
        // true, so this method does not itself report the item as consumed.
        return super.onOptionsItemSelected(item)
    }

    //endregion

    //region view contract

    override fun setState(state: SymphoniaViewState) {
        // The when covers the three state types; a new SymphoniaViewState subtype needs a branch
        // here.
        when (state) {
            is SymphoniaViewState.LoadingState -> showLoadingState()
            is SymphoniaViewState.LoadedState -> showLoadedState(state.data)
            is SymphoniaViewState.ErrorState -> showErrorState()
        }
    }

    /**
     * Sets the playing flag on one pop row and clears every row in the other three adapters. For
     * example, if chanson row 1 was playing and pop row 3 starts, chanson row 1 is cleared and pop
     * row 3 is marked.
     */
    override fun setPopItemIsPlaying(position: Int, isPlaying: Boolean) {
        popAdapter?.setItemIsPlaying(position, isPlaying)
        chansonAdapter?.clearAllItemIsPlaying()
        jokesAdapter?.clearAllItemIsPlaying()
        hitsAdapter?.clearAllItemIsPlaying()
    }

    /**
     * Same pattern as the pop case, with chansonAdapter as the target.
     */
    override fun setChansonItemIsPlaying(position: Int, isPlaying: Boolean) {
        chansonAdapter?.setItemIsPlaying(position, isPlaying)
        popAdapter?.clearAllItemIsPlaying()
        jokesAdapter?.clearAllItemIsPlaying()
        hitsAdapter?.clearAllItemIsPlaying()
    }

    override fun setJokesItemIsPlaying(position: Int, isPlaying: Boolean) {
        jokesAdapter?.setItemIsPlaying(position, isPlaying)
        popAdapter?.clearAllItemIsPlaying()
        chansonAdapter?.clearAllItemIsPlaying()
        hitsAdapter?.clearAllItemIsPlaying()
    }

    override fun setHitsItemIsPlaying(position: Int, isPlaying: Boolean) {
        hitsAdapter?.setItemIsPlaying(position, isPlaying)
        popAdapter?.clearAllItemIsPlaying()
        chansonAdapter?.clearAllItemIsPlaying()
        jokesAdapter?.clearAllItemIsPlaying()
    }

    /**
     * Used when nothing is playing; resets all four adapters, not just the one that was last
     * active.
     */
    override fun clearAllItemIsPlaying() {
        chansonAdapter?.clearAllItemIsPlaying()
        popAdapter?.clearAllItemIsPlaying()
        jokesAdapter?.clearAllItemIsPlaying()
        hitsAdapter?.clearAllItemIsPlaying()
    }

    /**
     * Progress updates touch only the pop adapter at the given position; the other sections keep
     * whatever progress they last showed.
     */
    override fun updatePopItemPlayerProgress(position: Int, progress: MediaResourceProgress) {
        popAdapter?.setPlayerProgress(position, progress)
    }

    override fun updateChansonItemPlayerProgress(position: Int, progress: MediaResourceProgress) {
        chansonAdapter?.setPlayerProgress(position, progress)
    }

    override fun updateJokesItemPlayerProgress(position: Int, progress: MediaResourceProgress) {
        jokesAdapter?.setPlayerProgress(position, progress)
    }

    override fun updateHitsItemPlayerProgress(position: Int, progress: MediaResourceProgress) {
        hitsAdapter?.setPlayerProgress(position, progress)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        // requireActivity throws if the fragment is no longer attached when the presenter reports
        // the error.
        DialogFactory.createErrorRequestDialog(requireActivity(), errorMessage).show()
    }

    override fun openPurchaseSymphonyScreen(symphonyDay: SymphonyDay) {
        // The SymphonyDay argument is passed through the Safe Args direction to the purchase
        // screen.
        findNavController().navigateSafe(SymphoniaFragmentDirections.actionNavigationSimfoniaToPurchaseSymphonyFragment(symphonyDay))
    }

    override fun openAllMelodyScreen(title: String, symphonyDay: SymphonyDay) {
        findNavController().navigateSafe(SymphoniaFragmentDirections.actionNavigationSimfoniaToSymphoniaListMelodyFragment(title, symphonyDay))
    }

    //endregion

    //region private
    
    private fun showLoadingState() {
        binding.mainLayout.isVisible = false
        binding.progressBar.isVisible = true
    }

    /**
     * A repeated loaded state rebuilds every section, so each adapter is replaced and any playing
     * or progress marks set on the old adapters are gone.
     */
    private fun showLoadedState(data: SymphonyDaySimpleUIModel) {
        binding.mainLayout.isVisible = true
        binding.progressBar.isVisible = false

        initPopular(data.popular)
        initChanson(data.chanson)
        initJokes(data.jokes)
        initKazakhHits(data.kazakh)
    }

    private fun showErrorState() {
        binding.progressBar.isVisible = false
        binding.mainLayout.isVisible = false
        // The retry action is delegated to the presenter, which decides whether to reload; this
        // fragment only hides the main layout and progress bar.
        showNoInternetView {
            presenter.retryIfNetworkError()
        }
    }

    private fun openDescriptionScreen() {
        val title = getString(R.string.help_of_section_title)
        val description = getString(R.string.symphony_screen_description)
        findNavController().navigateSafe(SymphoniaFragmentDirections.actionNavigationSimfoniaToServicesDescriptionFragment(description, title))
    }
    
    /**
     * Binds the title, creates a fresh adapter with its click handler, attaches it with a new
     * layout manager, fills it, and wires both buttons; the other three init methods repeat these
     * steps for their own views.
     */
    private fun initPopular(data: SymphonyDaySimpleModel) {
        binding.popTitleTextView.text = data.title

        // The clicked value from the adapter is forwarded unchanged to the presenter, which maps
        // it to the matching playback call.
        popAdapter = presenter.getSymphoniaListMelodyAdapter()?.apply {
            setOnItemClick {
                presenter.onPopMelodyItemClick(it)
            }
        }
        binding.popRecycleView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = popAdapter
        }

        // Data is set after the adapter is attached to the RecyclerView, so the list is filled
        // through the adapter already in use.
        popAdapter?.setData(data.melodies)
        binding.popAllMelodyButton.setOnClickListener {
            // The lambda captures this section's data.title and the POP id, so the list screen
            // receives the title shown at binding time.
            presenter.openSymphonyMelodyListScreen(SymphonyDayIds.POP, data.title)
        }
        binding.popInstallSymphonyButton.setOnClickListener {
            presenter.installPopButtonClick()
        }
    }

    private fun initChanson(data: SymphonyDaySimpleModel) {
        binding.chansonTitleTextView.text = data.title

       // Uses the same adapter factory as the pop section, so each section owns a separate adapter
       // instance.
       chansonAdapter = presenter.getSymphoniaListMelodyAdapter()?.apply {
            setOnItemClick {
                presenter.onChansonMelodyItemClick(it)
            }
       }
        binding.chansonRecycleView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = chansonAdapter
        }

        chansonAdapter?.setData(data.melodies)
        binding.chansonAllMelodyButton.setOnClickListener {
            // The CHANSON id tells the presenter which SymphonyDay to open in the melody-list
            // screen.
            presenter.openSymphonyMelodyListScreen(SymphonyDayIds.CHANSON, data.title)
        }
        binding.chansonInstallSymphonyButton.setOnClickListener {
            presenter.installChansonButtonClick()
        }
    }

    private fun initJokes(data: SymphonyDaySimpleModel) {
        binding.jokeTitleTextView.text = data.title

        // Jokes rows forward their clicks to onJokesMelodyItemClick, keeping the playback
        // callbacks tied to this adapter.
        jokesAdapter = presenter.getSymphoniaListMelodyAdapter()?.apply {
            setOnItemClick {
                presenter.onJokesMelodyItemClick(it)
            }
        }
        binding.jokesRecycleView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = jokesAdapter
        }

        jokesAdapter?.setData(data.melodies)
        binding.jokeAllMelodyButton.setOnClickListener {
            // The JOKES id is passed together with the title shown in this section's header.
            presenter.openSymphonyMelodyListScreen(SymphonyDayIds.JOKES, data.title)
        }
        binding.jokeInstallSymphonyButton.setOnClickListener {
            presenter.installJokesButtonClick()
        }
    }

    /**
     * The hits views are paired with data.kazakh in showLoadedState, and the list button uses the
     * KAZAKH id.
     */
    private fun initKazakhHits(data: SymphonyDaySimpleModel) {
        binding.hitsTitleTextView.text = data.title

        hitsAdapter = presenter.getSymphoniaListMelodyAdapter()?.apply {
            setOnItemClick {
                presenter.onHitsMelodyItemClick(it)
            }
        }
        binding.hitsRecycleView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = hitsAdapter
        }

        hitsAdapter?.setData(data.melodies)
        binding.hitsAllMelodyButton.setOnClickListener {
            presenter.openSymphonyMelodyListScreen(SymphonyDayIds.KAZAKH, data.title)
        }
        binding.hitsInstallSymphonyButton.setOnClickListener {
            // As in the other sections, installing goes through the presenter's section-specific
            // handler rather than through the adapter data.
            presenter.installHitsButtonClick()
        }
    }
    
    //endregion
}
