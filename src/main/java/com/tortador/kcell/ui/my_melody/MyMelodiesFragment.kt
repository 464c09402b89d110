/*
 * Shows the user's purchased melodies as a paged list and passes each user action to a Moxy
 * presenter, which drives the screen back through the MyMelodiesView callbacks. The presenter owns
 * the list adapter. initView takes that adapter, wires item clicks, menu clicks and a load-state
 * listener that reports paging errors, then attaches it to the RecyclerView with a loading footer.
 * setState switches between the progress bar, the list and the no-internet view, and hands
 * PagingData to the adapter once loaded. The last MelodyMenu shown is kept so that playback
 * progress and switch states can be mirrored into it while it is visible.
 */
package com.tortador.kcell.ui.my_melody

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortador.kcell.R
import com.tortador.kcell.databinding.FragmentMyMelodiesBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.PurchasedMelody
import com.tortador.kcell.paging.adapter.PagingLoadingAdapter
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.presenter.my_melody.MyMelodiesPresenter
import com.tortador.kcell.presentation.states.MyMelodiesViewState
import com.tortador.kcell.presentation.view.my_melodies.MyMelodiesView
import com.tortador.kcell.ui.adapters.MyMelodyAdapter
import com.tortador.kcell.ui.global.BaseMvpBindingFragment
import com.tortador.kcell.ui.global.DialogFactory
import com.tortador.kcell.ui.menu.MelodyMenu
import com.tortador.kcell.util.extension.navigateSafe
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import androidx.paging.PagingData

class MyMelodiesFragment : BaseMvpBindingFragment<FragmentMyMelodiesBinding>(),
    MyMelodiesView, MelodyMenu.MelodyMenuListener {
    @Inject
    lateinit var presenterProvider: Provider<MyMelodiesPresenter>
    /**
     * moxyPresenter builds the presenter through presenterProvider, so the provider must be
     * injected before the presenter is first read.
     */
    private val presenter: MyMelodiesPresenter by moxyPresenter { presenterProvider.get() }
    private var myMelodyAdapter: MyMelodyAdapter? = null
    private var melodyMenu: MelodyMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is set before the Moxy
        // delegate can ask for the presenter; reading an uninitialized lateinit throws.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMyMelodiesBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentMyMelodiesBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first leaves menu_info as the only content of the menu, so the items are not
        // added twice when the menu is created again.
        menu.clear()
        inflater.inflate(R.menu.menu_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_info) {
            openDescriptionScreen()
        }
        // The info click is handled, but the result still comes from super, so the fragment does
        // not report the item as consumed itself.
        return super.onOptionsItemSelected(item)
    }

    override fun setState(state: MyMelodiesViewState) {
        when (state) {
            is MyMelodiesViewState.LoadingState -> showLoadingState()
            is MyMelodiesViewState.LoadedState -> showLoadedState(state.data)
            is MyMelodiesViewState.ErrorState -> showErrorState()
        }
    }

    override fun setItemIsPlaying(position: Int, isPlaying: Boolean) {
        myMelodyAdapter?.setItemIsPlaying(position, isPlaying)
        // The field keeps pointing at a menu after it is dismissed, so only a visible menu gets
        // the new play state.
        melodyMenu?.let {
            if (it.isVisible) {
                it.setPlayingMelody(isPlaying)
            }
        }
    }

    override fun showMelodyMenu(
        isPlaying: Boolean,
        position: Int,
        purchasedMelody: PurchasedMelody
    ) {
        // Each call creates a fresh menu and replaces the stored reference. An earlier menu is not
        // dismissed here.
        MelodyMenu(isPlaying, position, purchasedMelody).apply {
            melodyMenu = this
            show(this@MyMelodiesFragment.childFragmentManager, null)
        }
    }

    override fun deleteItem(position: Int) {
        myMelodyAdapter?.deleteItem(position)
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    override fun showConfirmDialog(
        title: String,
        description: String,
        confirmButtonText: String
    ) {
        DialogFactory.createConfirmationDialog(
            context = requireActivity(),
            title = title,
            description = description,
            confirmButtonText = confirmButtonText
        ) {
            // The dialog does not say what is being confirmed; the presenter decides what the
            // confirm button does.
            presenter.dialogConfirmButtonOnClick()
        }.show()
    }

    override fun showInfoDialog(title: String, description: String) {
        showInfoAlertDialog(
            title = title,
            info = description,
            callback = null
        )
    }

    override fun updatePlayerProgress(position: Int, progress: MediaResourceProgress) {
        myMelodyAdapter?.setPlayerProgress(position, progress)
        melodyMenu?.let {
            // The menu shows progress only for the item it was opened for. For example, with the
            // menu opened on position 3, progress for position 5 updates the list row alone.
            if (it.isVisible && position == presenter.lastOpeningMenuPosition) {
                it.updateMelodyProgress(progress)
            }
        }
    }

    override fun updateItemInfo(
        position: Int,
        setForYourself: Boolean,
        isDeletedToPlaylist: Boolean
    ) {
        myMelodyAdapter?.updateItemInfo(position, setForYourself, isDeletedToPlaylist)
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        DialogFactory.createErrorRequestDialog(requireActivity(), errorMessage).show()
    }

    override fun openAuthScreen(requestCode: Int) {
        // The request code is passed on as a navigation argument of the auth screen.
        MyMelodiesFragmentDirections.actionMyMelodiesFragmentToAuthFragment(requestCode)
            .also {
                findNavController().navigateSafe(it)
            }
    }

    override fun backToPreviousScreen() {
        findNavController().popBackStack()
    }

    override fun checkedMenuRftSwitch(isChecked: Boolean) {
        // This is forwarded whenever a menu has been shown, even if it has since been dismissed.
        melodyMenu?.checkedRftSwitch(isChecked)
    }

    override fun checkedMenuRbtSwitch(isChecked: Boolean) {
        // This behaves like the RFT switch: it goes to the last menu shown, visible or not.
        melodyMenu?.checkedRbtSwitch(isChecked)
    }

    private fun showErrorState() {
        binding.progressBar.visibility = View.GONE
        binding.myMelodiesRecyclerView.visibility = View.GONE
        // Retrying is left to the presenter, which decides whether to reload.
        showNoInternetView {
            presenter.retryIfNetworkError()
        }
    }

    private fun showLoadedState(data: PagingData<PurchasedMelody>) {
        binding.myMelodiesRecyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // submitData suspends until the next PagingData arrives, so it runs in a coroutine tied to
        // the view's lifecycle and is cancelled with the view: the adapter of a destroyed view
        // takes no more pages or load states.
        viewLifecycleOwner.lifecycleScope.launch {
            myMelodyAdapter?.submitData(data)
        }
    }

    private fun showLoadingState(){
        binding.progressBar.visibility = View.VISIBLE
        // The list is hidden while loading, so only the progress bar is visible.
        binding.myMelodiesRecyclerView.visibility = View.GONE
    }

    private fun openDescriptionScreen() {
        val title = getString(R.string.help_of_section_title)
        val description = getString(R.string.for_deactivate_package)
        MyMelodiesFragmentDirections.actionMyMelodiesFragmentToServicesDescriptionFragment(
            description,
            title
        ).also {
            findNavController().navigateSafe(it)
        }
    }

    private fun initView() {
        // The adapter lives in the presenter and outlives this view. The fragment only borrows it
        // and rebinds the listeners and RecyclerView each time the view is created.
        myMelodyAdapter = presenter.adapter
        myMelodyAdapter?.addLoadStateListener { loadStates ->
            val errorStates = when {
                loadStates.prepend is LoadState.Error -> {
                    loadStates.prepend as LoadState.Error
                }
                loadStates.append is LoadState.Error -> {
                    loadStates.append as LoadState.Error
                }
                loadStates.refresh is LoadState.Error -> {
                    loadStates.refresh as LoadState.Error
                }
                else -> {
                    null
                }
            }
            errorStates?.let {
                presenter.onLoadDataError(it.error)
            }
        }
        // A tap on a row and a tap on the menu's melody field both go to toggleMelody with the row
        // position.
        myMelodyAdapter?.setOnItemClick { position -> presenter.toggleMelody(position) }
        myMelodyAdapter?.setOnMenuClick { position, purchasedMelody ->
            presenter.melodyMenuOnClick(position, purchasedMelody)
        }
        binding.myMelodiesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // withLoadStateFooter wraps the adapter in a ConcatAdapter whose footer follows the
            // append load state, showing loading or error below the last page.
            adapter = myMelodyAdapter?.withLoadStateFooter(PagingLoadingAdapter())
        }
    }


    override fun melodyFieldOnClick(
        menu: MelodyMenu,
        purchasedMelody: PurchasedMelody,
        position: Int
    ) {
        presenter.toggleMelody(position)
    }

    override fun playRFTOnClick(
        menu: MelodyMenu,
        purchasedMelody: PurchasedMelody,
        isChecked: Boolean
    ) {
        // The switch state is sent as tapped. The menu switch is set through checkedMenuRftSwitch
        // only when the presenter calls it.
        presenter.playRFTOnClick(purchasedMelody, isChecked)
    }

    override fun playRBTOnClick(
        menu: MelodyMenu,
        purchasedMelody: PurchasedMelody,
        isChecked: Boolean
    ) {
        presenter.playRBTOnClick(purchasedMelody, isChecked)
    }

    override fun deleteMelodyOnClick(
        menu: MelodyMenu,
        purchasedMelody: PurchasedMelody,
        position: Int
    ) {
        // The menu is closed before deletion starts, unlike the switch callbacks, which leave it
        // open.
        menu.dismiss()
        presenter.deleteMelodyOnClick(position, purchasedMelody)
    }
}
