/*
 * Shows one SymphonyDay offer as a Moxy MVP screen. It passes the navigation argument to
 * PurchaseSymphonyPresenter, then renders the states, progress, dialogs and navigation commands
 * the presenter sends back. Button clicks go only to the presenter, which decides what happens
 * next. The presenter comes from an injected Provider, so injection must finish before the
 * moxyPresenter delegate first asks for it.
 */
package com.tortador.kcell.ui.symphonia

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tortador.kcell.R
import com.tortador.kcell.databinding.FragmentPurchaseSymphonyDayBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.domain.global.models.SymphonyDay
import com.tortador.kcell.player.MediaResourceProgress
import com.tortador.kcell.presentation.presenter.symphony.PurchaseSymphonyPresenter
import com.tortador.kcell.presentation.states.PurchaseSymphonyViewState
import com.tortador.kcell.presentation.view.symphony.PurchaseSymphonyView
import com.tortador.kcell.ui.global.BaseMvpBindingFragment
import com.tortador.kcell.ui.global.DialogFactory
import com.tortador.kcell.util.extension.navigateSafe
import com.tortador.kcell.util.extension.setDelayedClick
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class PurchaseSymphonyFragment : BaseMvpBindingFragment<FragmentPurchaseSymphonyDayBinding>(),
    PurchaseSymphonyView {

    @Inject
    lateinit var presenterProvider: Provider<PurchaseSymphonyPresenter>

    /**
     * The lambda is run by the Moxy delegate, and it reads presenterProvider, so it depends on
     * inject having already filled that field.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the presenter delegate may be resolved
        // during that call, when an uninitialized lateinit provider would throw.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPurchaseSymphonyDayBinding =
        FragmentPurchaseSymphonyDayBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData runs before initView, so the presenter has its SymphonyDay before any click can
        // reach it.
        val symphonyDay = PurchaseSymphonyFragmentArgs.fromBundle(requireArguments()).symphonyDay
        presenter.setData(symphonyDay)
        initView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Every item already in the shared menu is removed, so no toolbar actions from other
        // contributors show on this screen.
        menu.clear()
    }

    /**
     * The when covers every PurchaseSymphonyViewState subclass, so a new state type must get a
     * branch here.
     */
    override fun setState(state: PurchaseSymphonyViewState) = when (state) {
        is PurchaseSymphonyViewState.LoadingState -> showLoadingState()
        is PurchaseSymphonyViewState.LoadedState -> showLoadedState(state.data)
        is PurchaseSymphonyViewState.ErrorState -> showErrorState()
    }

    override fun setPlayButtonIcon(drawable: Drawable?) {
        binding.playButtonImageView.setImageDrawable(drawable)
    }

    /**
     * Hides the offer content and shows the no-internet view, whose retry action asks the
     * presenter to repeat the failed request.
     */
    private fun showErrorState() {
        binding.contentLayout.isVisible = false
        showNoInternetView {
            presenter.retryIfNetworkError()
        }
    }

    override fun updatePlayerProgress(progress: MediaResourceProgress?) {
        val circleProgressBar = binding.layoutCircleProgressbarColored
        // A null progress only resets the bar to zero and leaves the previous progressMax in
        // place. For example, duration 30000 and currentPosition 15000 fill half of the circle.
        if (progress == null) {
            circleProgressBar.playerProgressView.progress = 0f
        } else {
            circleProgressBar.playerProgressView.progressMax = progress.duration
            circleProgressBar.playerProgressView.progress = progress.currentPosition
        }
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    override fun showInfoDialog(title: String?, info: String) {
        showInfoAlertDialog(title, info, null)
    }

    /**
     * Unlike showInfoDialog, this passes a callback so the presenter learns when the user
     * dismisses the dialog.
     */
    override fun showInfoDialogWithCallback(title: String?, info: String) {
        showInfoAlertDialog(
            title = title,
            info = info,
        ) { presenter.infoDialogInvokeCallback() }
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        DialogFactory.createErrorRequestDialog(
            requireActivity(),
            errorMessage
        ).show()
    }

    override fun openAboutServiceScreen() {
        findNavController().navigateSafe(R.id.action_purchaseSymphonyFragment_to_aboutServiceFragment)
    }

    override fun openAuthScreen(requestCode: Int) {
        val direction =
            PurchaseSymphonyFragmentDirections.actionPurchaseSymphonyFragmentToAuthFragment(
                requestCode
            )
        findNavController().navigateSafe(direction)
    }

    override fun openPreviousScreen() {
        findNavController().popBackStack()
    }

    private fun showLoadedState(data: SymphonyDay) {
        // The content layout becomes visible only after the tag image loads. If the load fails,
        // the screen keeps whatever visibility it already had.
        Glide.with(requireActivity()).load(data.tag.imgPath).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                binding.contentLayout.isVisible = true

                binding.symphonyImage.setImageDrawable(resource)

                binding.symphonyTitleField.setText(presenter.getLocalizedTitle(data))
                // When remoteConfigIsShowPrice is true, the text gets a "0 " prefix, so a
                // configured text "tg" shows as "0 tg". Otherwise the configured text is shown
                // alone.
                binding.symphonyPriceField.setText(
                    if (presenter.remoteConfigIsShowPrice) {
                        "0 ${presenter.remoteConfigPriceText}"
                    } else {
                        presenter.remoteConfigPriceText
                    }
                )
            }

            // Nothing is done here, so the drawable already set on symphonyImage is not replaced
            // when Glide clears the target.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * The loading state changes nothing on screen.
     */
    private fun showLoadingState() {
    }

    private fun initView() {
        binding.apply {
            melodyLayout.setDelayedClick { presenter.melodyOnClick() }
            // false selects the RBT purchase path and true, on the next button, the RFT path. Both
            // go through the same user-status check first.
            setInRbtButton.setDelayedClick { presenter.checkUserStatusAndPurchase(false) }
            setInRftButton.setDelayedClick { presenter.checkUserStatusAndPurchase(true) }
            moreButton.setDelayedClick { presenter.moreButtonOnClick() }
            // The offer text is set once when the view is created and is not refreshed on later
            // state changes.
            purchaseMelodyDescriptionField.setText(presenter.remoteConfigOfferText)
        }
    }

}
