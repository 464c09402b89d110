/*
 * Shows a paged melody list in a RecyclerView and turns the presenter's view states into visible
 * loading, loaded, error and empty views. Subclasses supply the arguments, the first and paged
 * Single loads, the title, the click and auth navigation, and the optional empty layout. Injection
 * runs before readArgs, and the adapter and scroll subscription are rebuilt with each view. A
 * scroll to the last item emits the adapter's item count, and a count of at least LOAD_LIMIT
 * requests the page from calculateCurrentPage. The host activity must implement MainView.
 */
package com.tortador.kcell.ui.global

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortador.kcell.databinding.FragmentBaseMelodyListBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.presentation.presenter.global.AbsPresenter
import com.tortador.kcell.presentation.presenter.global.MelodyListPresenter
import com.tortador.kcell.presentation.states.MelodyListViewState
import com.tortador.kcell.presentation.view.global.MelodyListView
import com.tortador.kcell.presentation.view.main.MainView
import com.tortador.kcell.ui.adapters.MelodyAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

abstract class BaseMelodyListFragment :
    BaseMvpBindingFragment<FragmentBaseMelodyListBinding>(), MelodyListView {

    @Inject
    lateinit var presenterProvider: Provider<MelodyListPresenter>

    /**
     * Moxy creates the presenter through this delegate from the injected provider, which must
     * already be set when it is first read.
     */
    val presenter by moxyPresenter { presenterProvider.get() }
    /**
     * Set in initView for each new view; nullable, so callbacks arriving with no adapter do
     * nothing.
     */
    private var melodyAdapter: MelodyAdapter? = null
    private var scrollDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject first, so presenterProvider is set before anything reads the presenter
        // delegate.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu would not run and the activity's items would not be
        // cleared from this screen's menu.
        setHasOptionsMenu(true)
        readArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the binding from onCreateView; the toolbar cast throws ClassCastException
        // if the host is not a MainView.
        initView()
        (requireActivity() as MainView).setToolbarTitle(getToolbarTitle())
    }

    override fun onDestroyView() {
        // The scroll subscription holds the destroyed list; initView subscribes again on the new
        // one.
        scrollDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun loadFirstData() {
        // Hands the subclass's first-page Single to the presenter, which subscribes to it.
        presenter.firstLoading(firstLoading())
    }

    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        melodyAdapter?.setItemIsPlaying(position, isPlaying)
    }

    override fun setState(state: MelodyListViewState) {
        when (state) {
            is MelodyListViewState.LoadingState -> showLoadingState()
            is MelodyListViewState.LoadedState -> showLoadedState(state.data)
            is MelodyListViewState.ErrorState -> showErrorState()
            is MelodyListViewState.EmptyState -> setEmptyState()
        }
    }

    override fun openAuthScreen(requestCode: Int) {
        needOpenAuthScreen(requestCode)
    }

    override fun removeMelodyItem(melody: Melody) {
        melodyAdapter?.removeItem(melody)
    }

    //fragment states

    private fun setEmptyState() {
        binding.contentRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        // The empty layout is tagged with its id, so a later call finds it and adds no copy.
        getEmptyLayoutId()?.let {
            if (binding.rootViewGroup.findViewWithTag<View>(it) != null) return
            val view = layoutInflater.inflate(it, binding.rootViewGroup, false)
            view.tag = it
            binding.rootViewGroup.addView(view)
        }
    }

    private fun showErrorState() {
        binding.contentRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        showNoInternetView { presenter.retryIfNetworkError() }
    }

    private fun showLoadingState() {
        // Only the progress bar changes here; the list keeps its current visibility.
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showLoadedState(data: List<Melody>) {
        binding.contentRecyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // An empty layout shown earlier gives way to the list (removeView ignores null).
        binding.rootViewGroup.removeView(binding.rootViewGroup.findViewWithTag(getEmptyLayoutId()))
        // Passes a fresh mutable copy, so the adapter's changes never reach the presenter's list.
        melodyAdapter?.setData(data.toMutableList())
    }

    private fun initView() {
        // presenter.adapter makes a new adapter for this view; it is never null.
        melodyAdapter = presenter.adapter.apply {
            this?.setOnFavoriteButtonClick {
                presenter.favoriteButtonOnClick(it)
            }
        }
        melodyAdapter?.setOnItemClick {
            // The adapter reports a position, and the presenter turns it into the Melody handed to
            // the subclass.
            onItemClick(presenter.getMelodyByPosition(it))
        }
        melodyAdapter?.setOnPlayerClick {
            presenter.toggleMelody(it)
        }
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.contentRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@BaseMelodyListFragment.melodyAdapter
        }
        // distinctUntilChanged drops repeats: if the list ends at 40 items and the user scrolls
        // again, the second 40 is ignored, so one page is requested until the count changes, say
        // to 60.
        scrollDisposable = binding.contentRecyclerView
            .getScrollObservable(layoutManager)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe {
                // Counts below LOAD_LIMIT, such as a short first page, request no further page.
                if (it >= AbsPresenter.LOAD_LIMIT) {
                    presenter.pagingLoading(pagingLoading(presenter.calculateCurrentPage()))
                }
            }
    }

    // Emits the item count whenever the last item becomes fully visible, or 0 for an empty list
    private fun RecyclerView.getScrollObservable(
        linearLayoutManager: LinearLayoutManager
    ): Observable<Int> = Observable.create<Int> { emitter ->
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skips work once the subscriber has disposed, between disposal and removal of the
                // listener.
                if (!emitter.isDisposed) {
                    val lastCompletelyVisiblePosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // For an empty list both sides are -1 (no visible position against a count of
                    // 0), so the check passes and emits 0.
                    if (lastCompletelyVisiblePosition >= adapter!!.itemCount - 1)
                        emitter.onNext(adapter!!.itemCount)
                }
            }
        }

        addOnScrollListener(scrollListener)

        // Disposing the subscription, as onDestroyView does, removes the listener from the list.
        emitter.setCancellable {
            removeOnScrollListener(scrollListener)
        }

        // An empty list cannot scroll, so the count is emitted once at subscribe time.
        if (adapter!!.itemCount == 0) {
            emitter.onNext(0)
        }
    }

    /**
     * Called from onCreate, before any view exists.
     */
    abstract fun readArgs()
    abstract fun firstLoading(): Single<List<Melody>>
    /**
     * Receives the page number that the presenter computes from the items already loaded.
     */
    abstract fun pagingLoading(page: Int): Single<List<Melody>>
    abstract fun getToolbarTitle(): String
    abstract fun onItemClick(melody: Melody)
    abstract fun needOpenAuthScreen(requestCode: Int)
    /**
     * Null means no empty layout is shown.
     */
    abstract fun getEmptyLayoutId(): Int?
}
