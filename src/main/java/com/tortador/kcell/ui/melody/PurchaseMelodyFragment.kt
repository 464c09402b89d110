/*
 * Shows one melody for purchase. User actions go to a Moxy presenter, and the fragment renders
 * whatever the presenter pushes back through PurchaseMelodyView. onViewCreated wires the click
 * handlers and asks the presenter to load the melody whose id comes from the navigation arguments.
 * setState switches between the loading, loaded and error layouts. The loaded melody is cached in
 * `melody`, which the options menu reads to decide which favorite star to show. Favorite updates
 * arrive through setIsFavorite, which changes that cache and redraws the menu.
 */
package com.tortador.kcell.ui.melody

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.tortador.kcell.R
import com.tortador.kcell.databinding.FragmentPurchaseMelodyBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.presenter.melody.PurchaseMelodyPresenter
import com.tortador.kcell.presentation.states.PurchaseMelodyViewState
import com.tortador.kcell.presentation.view.melody.PurchaseMelodyView
import com.tortador.kcell.ui.global.BaseMvpBindingFragment
import com.tortador.kcell.ui.global.DialogFactory
import com.tortador.kcell.util.extension.navigateSafe
import com.tortador.kcell.util.extension.setDelayedClick
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class PurchaseMelodyFragment: BaseMvpBindingFragment<FragmentPurchaseMelodyBinding>(),
    PurchaseMelodyView {

    @Inject
    lateinit var presenterProvider: Provider<PurchaseMelodyPresenter>
    /**
     * Built lazily from the injected provider, so presenterProvider must be set before the
     * presenter is first read.
     */
    private val presenter: PurchaseMelodyPresenter by moxyPresenter { presenterProvider.get() }
    /**
     * Stays null until the first LoadedState arrives; while it is null, the menu hides both stars.
     */
    private var melody: Melody?= null

    private lateinit var favoriteEmptyStar: MenuItem
    private lateinit var favoriteFillStar: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the provider is already set if the presenter is created
        // during the base class's onCreate.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPurchaseMelodyBinding
       = FragmentPurchaseMelodyBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // requireArguments throws if the fragment was opened without an argument bundle.
        val args = PurchaseMelodyFragmentArgs.fromBundle(requireArguments())
        presenter.loadData(args.idMelody)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items already in the menu, so repeated invalidations don't stack duplicate
        // stars.
        menu.clear()
        inflater.inflate(R.menu.purchase_melody_menu, menu)
        favoriteEmptyStar = menu.findItem(R.id.menu_favorite_empty)
        favoriteFillStar = menu.findItem(R.id.menu_favorite_fill)

        // Copied to a local value so the null check smart-casts; the property is a var and could
        // not be smart-cast.
        val melody = this.melody
        if (melody == null) {
            favoriteEmptyStar.isVisible = false
            favoriteFillStar.isVisible = false
        }
        else {
            // Once a melody is loaded, exactly one star is visible: favorite = true shows the
            // filled star, and false shows the empty one.
            if (melody.favorite) {
                favoriteFillStar.isVisible = true
                favoriteEmptyStar.isVisible = false
            }
            else {
                favoriteEmptyStar.isVisible = true
                favoriteFillStar.isVisible = false
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both stars make the same presenter call; the icon changes only when setIsFavorite
            // updates melody.favorite and the menu is rebuilt.
            R.id.menu_favorite_empty -> presenter.favoriteOnClick()
            R.id.menu_favorite_fill -> presenter.favoriteOnClick()
        }
        // Returns the base result, so the click is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    // PurchaseMelodyView
    override fun setState(state: PurchaseMelodyViewState) {
        when (state) {
            is PurchaseMelodyViewState.LoadingState -> showLoadingState()
            is PurchaseMelodyViewState.LoadedState -> showLoadedState(state.data)
            is PurchaseMelodyViewState.ErrorState -> showErrorState()
        }
    }

    override fun setPlayButtonImage(image: Drawable?) {
        binding.playButtonImageView.setImageDrawable(image)
    }

    override fun setIsFavorite(isFavorite: Boolean) {
        // If no melody is loaded yet, the flag is dropped, and the redrawn menu still hides both
        // stars.
        melody?.favorite = isFavorite
        requireActivity().invalidateOptionsMenu() // Redraw menu option
    }

    override fun showMessage(message: String) = showSnackbar(message)

    override fun updatePlayerProgress(progress: MediaResourceProgress?) {
        with(binding.layoutCircleProgressbarColored) {
            // A null progress resets the bar to 0 but leaves progressMax at its previous value.
            if (progress == null) playerProgressView.progress = 0f
            else {
                // The maximum is set before the position, so the position is measured against the
                // current track's duration.
                playerProgressView.progressMax = progress.duration
                playerProgressView.progress = progress.currentPosition
            }
        }
    }

    override fun showInfoDialog(title: String?, info: String) = showInfoAlertDialog(title, info, null)

    override fun showInfoDialogWithCallback(title: String?, info: String) {
        // The presenter is notified through infoDialogInvokeCallback when the dialog runs its
        // callback.
        showInfoAlertDialog(title, info) {
            presenter.infoDialogInvokeCallback()
        }
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        DialogFactory.createErrorRequestDialog(requireActivity(), errorMessage).show()
    }

    override fun openAboutServiceScreen() {
        findNavController().navigateSafe(R.id.action_purchaseMelodyFragment_to_aboutServiceFragment)
    }

    override fun openAuthScreen(requestCode: Int) {
        val action = PurchaseMelodyFragmentDirections.actionPurchaseMelodyFragmentToAuthFragment(requestCode)
        findNavController().navigateSafe(action)
    }

    override fun openPreviousScreen() {
        findNavController().popBackStack()
    }

    // Private Methods

    private fun showLoadingState() {
        binding.contentLayout.isVisible = false
        binding.progressBar.isVisible = true
    }

    private fun showLoadedState(data: Melody) {
        melody = data
        // Rebuilds the menu so the stars match the loaded melody's favorite flag.
        requireActivity().invalidateOptionsMenu()
        binding.progressBar.isVisible = false
        binding.contentLayout.isVisible = true
        Glide.with(requireActivity())
            .load(data.imgPath)
            .into(binding.melodyImageView)
        binding.melodyTitleField.text = data.title
        binding.melodyArtistField.text = data.titleArtist
        // When the remote flag is on, "0 " is prepended to the configured text; for example, a
        // text of "tg" shows as "0 tg".
        binding.melodyPriceField.text =
            if (presenter.remoteConfigIsShowPrice) "0 ${presenter.remoteConfigPriceText}"
            else presenter.remoteConfigPriceText
    }

    private fun showErrorState() {
        binding.progressBar.isVisible = false
        binding.contentLayout.isVisible = false
        // Retrying goes through the presenter, which decides whether to reload.
        showNoInternetView(retryCallback = { presenter.retryIfNetworkError() })
    }

    private fun initView() {
        binding.playerLayout.setDelayedClick { presenter.toggleMelody() }
        // The boolean argument is the only thing that tells this button apart from setInRftButton
        // in the shared purchase call.
        binding.setInRbtButton.setDelayedClick { presenter.checkUserStatusAndPurchase(false) }
        binding.setInRftButton.setDelayedClick { presenter.checkUserStatusAndPurchase(true) }
        binding.moreButton.setDelayedClick { presenter.moreButtonOnClick() }
        // Set once when the view is created; later state changes don't refresh it.
        binding.purchaseMelodyDescriptionField.text = presenter.remoteConfigOfferText
    }
}
