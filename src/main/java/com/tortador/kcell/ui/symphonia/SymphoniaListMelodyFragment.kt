/*
 * Shows a day's melodies as a playable list. The fragment reads a title and a day from its
 * navigation arguments and hands the melodies to a Moxy presenter. It then renders whatever states
 * and playback updates the presenter pushes back. The list adapter belongs to the presenter and is
 * put on each new view's list, and item clicks go back to presenter.toggleMelody.
 */
package com.tortador.kcell.ui.symphonia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.tortador.kcell.databinding.FragmentSymphonyListMelodyBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.presenter.symphony.SymphonyListMelodyPresenter
import com.tortador.kcell.presentation.states.SymphoniaListMelodyViewState
import com.tortador.kcell.presentation.view.main.MainView
import com.tortador.kcell.presentation.view.symphony.SymphonyListMelodyView
import com.tortador.kcell.ui.adapters.SymphoniaListMelodyAdapter
import com.tortador.kcell.ui.global.BaseMvpBindingFragment

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

class SymphoniaListMelodyFragment : BaseMvpBindingFragment<FragmentSymphonyListMelodyBinding>(),
    SymphonyListMelodyView {

    @Inject
    lateinit var presenterProvider: Provider<SymphonyListMelodyPresenter>
    /**
     * Null until initView runs, so the forwarding methods below use ?. and do nothing if called
     * before a view exists.
     */
    private var symphonyAdapter: SymphoniaListMelodyAdapter? = null

    /**
     * Created lazily through Moxy from the injected provider rather than constructed here, so the
     * presenter and the adapter it owns can survive view recreation while Moxy keeps it.
     */
    private val presenter: SymphonyListMelodyPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is already set if the base
        // class reaches the presenter factory during creation; reading the lateinit earlier would
        // throw UninitializedPropertyAccessException.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSymphonyListMelodyBinding {
        return FragmentSymphonyListMelodyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before setData so the adapter is already on the list when the presenter
        // starts pushing states and progress.
        initView()
        val title = SymphoniaListMelodyFragmentArgs.fromBundle(requireArguments()).title
        val symphonyDay = SymphoniaListMelodyFragmentArgs.fromBundle(requireArguments()).sympnonyDay
        (requireActivity() as MainView).setToolbarTitle(title)
        // This runs on every view creation, including returning from the back stack, so the
        // presenter gets the melodies again each time.
        presenter.setData(symphonyDay.melodies)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the destroyed list is taken off it; initView sets it on
        // the new list.
        binding.recyclerSymphonyMelody.adapter = null
        super.onDestroyView()
    }

    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        symphonyAdapter?.setItemIsPlaying(position, isPlaying)
    }

    override fun setState(state: SymphoniaListMelodyViewState) {
        // LoadingState changes nothing on screen, so the list keeps whatever visibility the
        // previous state gave it.
        when (state) {
            is SymphoniaListMelodyViewState.LoadingState -> {

            }

            is SymphoniaListMelodyViewState.LoadedState -> {
                setLoadedState(data = state.data)
            }

            is SymphoniaListMelodyViewState.ErrorState -> {
                setErrorState()
            }
        }
    }

    override fun updatePlayerProgress(
        position: Int,
        progress: MediaResourceProgress
    ) {
        symphonyAdapter?.setPlayerProgress(position, progress)
    }

    private fun setLoadedState(data: List<Melody>) {
        binding.recyclerSymphonyMelody.isVisible = true
        symphonyAdapter?.setData(data)
    }

    private fun setErrorState() {
        binding.recyclerSymphonyMelody.isVisible = false
        // The retry only asks the presenter to try again; the list becomes visible again only when
        // a later LoadedState arrives.
        showNoInternetView {
            presenter.retryIfNetworkError()
        }
    }

    private fun initView() {
        this.symphonyAdapter = presenter.adapter
        binding.recyclerSymphonyMelody.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = symphonyAdapter
        }

        // Clicks carry only the adapter position, the same index used by setItemIsPlaying and
        // updatePlayerProgress, so the presenter's melodies must stay in the order given to the
        // adapter.
        symphonyAdapter?.setOnItemClick { position ->
            presenter.toggleMelody(position)
        }
    }
}
