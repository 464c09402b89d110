/*
 * Base fragment that shows a paged list of melodies, driven by a Moxy presenter, while subclasses
 * supply the paging source, title, empty layout, arguments and click handling. In onCreate the
 * fragment injects the presenter provider, reads arguments and passes the remove-from-favorites
 * flag to the presenter. When the view is created, it takes the presenter's adapter, sends that
 * adapter's load errors back to the presenter and attaches it to the RecyclerView. The presenter
 * then pushes states through setState, which switches between the list, the progress bar, the
 * empty layout and the no-internet view.
 */
package com.tortador.kcell.ui.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.rxjava2.RxPagingSource
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortador.kcell.databinding.FragmentBasePagingMelodyBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.paging.adapter.PagingLoadingAdapter
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.presenter.global.BasePagingMelodyPresenter
import com.tortador.kcell.presentation.states.BasePagingMelodyViewState
import com.tortador.kcell.presentation.view.global.BasePagingMelodyView
import com.tortador.kcell.presentation.view.main.MainView
import com.tortador.kcell.ui.adapters.MelodyListAdapter
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter

abstract class BasePagingMelodyFragment : BaseMvpBindingFragment<FragmentBasePagingMelodyBinding>(), BasePagingMelodyView {

    /**
     * Assigned from the presenter in initView and null before that, so the view callbacks below do
     * nothing until the view exists.
     */
    private var melodyAdapter: MelodyListAdapter? = null

    @Inject
    lateinit var presenterProvider: Provider<BasePagingMelodyPresenter>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate, because moxyPresenter may create the presenter
        // there and needs presenterProvider already set.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called, where the activity's menu may be cleared.
        setHasOptionsMenu(true)
        // Runs before the flag below is read, so subclasses can base
        // deleteItemWhenRemoveFromFavorites on their arguments.
        readArgs()
        presenter.setDeleteItemWhenRemoveFromFavorites(deleteItemWhenRemoveFromFavorites())
    }

    abstract fun whatDoIfForbiddenAndAuthIsCancelled()

    override fun doIfForbiddenAndAuthIsCancelled() {
        whatDoIfForbiddenAndAuthIsCancelled()
    }

    abstract fun readArgs()

    override fun showErrorRequestDialog(errorMessage : String?) {
        DialogFactory.createErrorRequestDialog(requireActivity(), errorMessage).show()
    }

    abstract fun deleteItemWhenRemoveFromFavorites(): Boolean
    abstract fun needOpenAuthScreen(requestCode: Int)

    abstract fun getToolbarTitle(): String

    abstract fun getEmptyLayoutId(): Int?

    abstract fun getPagingSource(): RxPagingSource<Int, Melody>

    abstract fun onItemClick(melody: Melody)

    abstract fun showActivityMenu(): Boolean

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentBasePagingMelodyBinding {
        return FragmentBasePagingMelodyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        (requireActivity() as MainView).setToolbarTitle(getToolbarTitle())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // If showActivityMenu returns false, this removes every item already added to the menu, so
        // the screen shows no menu.
        if(!showActivityMenu()){
            menu.clear()
        }
    }

    /**
     * Built lazily by the Moxy delegate from the injected provider, so presenterProvider must be
     * set before the first access.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        melodyAdapter?.setItemIsPlaying(position, isPlaying)
    }

    override fun updatePlayerProgress(position: Int, progress: MediaResourceProgress) {
        melodyAdapter?.setPlayerProgress(position, progress)
    }

    override fun removeItemFromList(position: Int) {
        melodyAdapter?.removeItemFromList(position)
    }

    override fun setState(state: BasePagingMelodyViewState) {
        when (state) {
            is BasePagingMelodyViewState.EmptyState -> showEmptyState()
            is BasePagingMelodyViewState.LoadingState -> showLoadingState()
            is BasePagingMelodyViewState.LoadedState -> showLoadedState(state.data)
            is BasePagingMelodyViewState.ErrorState -> showErrorState()
        }
    }

    private fun showEmptyState() {
        // The empty layout is tagged with its id, so a later call finds it and adds no copy.
        getEmptyLayoutId()?.let {  layoutId ->
            binding.contentRecyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            if (binding.rootViewGroup.findViewWithTag<View>(layoutId) != null) return
            val contentView = layoutInflater.inflate(layoutId, binding.rootViewGroup, false)
            contentView.tag = layoutId
            binding.rootViewGroup.addView(contentView)
        }
    }

    override fun prepareLoadingData() {
        // Each call gives the presenter a new source from the subclass, and invalidateData reloads
        // the same way.
        presenter.prepare(getPagingSource())
    }

    override fun invalidateData() {
        prepareLoadingData()
    }

    override fun refreshData() {
        // Redraws the items already loaded, for example changed favorite flags, without loading
        // pages again.
        melodyAdapter?.notifyDataSetChanged()
    }

    override fun openAuthScreen(requestCode: Int) = needOpenAuthScreen(requestCode)

    override fun showMessage(message : String) = showSnackbar(message)


    private fun showErrorState() {
        // The retry button asks the presenter to repeat the request that failed.
        showNoInternetView {
            presenter.retryIfNetworkError()
        }

        binding.contentRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    private fun showLoadingState() {
        // Only the progress bar changes, and the list keeps its current visibility under it.
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showLoadedState(data: PagingData<Melody>) {
        binding.contentRecyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // An empty layout shown earlier gives way to the list (removeView ignores null).
        binding.rootViewGroup.removeView(binding.rootViewGroup.findViewWithTag(getEmptyLayoutId()))
        // submitData suspends until the next PagingData arrives, so it runs in a coroutine tied to
        // the view's lifecycle: the adapter of a destroyed view takes no more pages or load states.
        viewLifecycleOwner.lifecycleScope.launch {
            melodyAdapter?.submitData(data)
        }
    }

    private fun initView() {
        melodyAdapter = presenter.adapter
        melodyAdapter?.let { adapter ->
            adapter.addLoadStateListener { loadState ->
                if (loadState.prepend.endOfPaginationReached) {
                    // The end of pagination with no items reached means the source returned
                    // nothing, so the empty layout is shown.
                    if (melodyAdapter != null && melodyAdapter!!.itemCount == 0) {
                        //loading finished with no items
                        showEmptyState()
                    }
                }

                //getting the current error
                val error = when {
                    // Only one error is reported for each load-state event, checked in this order:
                    // prepend first, then append, then refresh.
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }

                if(error != null){
                    presenter.onLoadDataError(error.error)
                }
            }
        }

        melodyAdapter?.setOnFavoriteButtonClick { position ->
            presenter.favoriteButtonOnClick(position)
        }
        melodyAdapter?.setOnItemClick(this::onItemClick)

        melodyAdapter?.setOnPlayerClick { position, melody ->
            presenter.toggleMelody(position, melody)
        }

        // Used as the footer, it shows load progress or errors for pages appended at the end of
        // the list.
        val loadingAdapter = PagingLoadingAdapter()
        binding.contentRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // withLoadStateFooter wraps the melody adapter and the footer in one concatenated adapter,
        // and that combined adapter is what the RecyclerView gets.
        binding.contentRecyclerView.adapter = melodyAdapter?.withLoadStateFooter(loadingAdapter)
    }
}
