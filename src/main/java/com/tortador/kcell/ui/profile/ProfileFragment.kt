/*
 * Shows the profile screen as a Moxy MVP view: the presenter pushes ProfileViewState values into
 * setState, which switches between the progress bar, the content layout and the no-internet view.
 * The presenter also calls the open* methods to navigate to other screens. Clicks on the logout,
 * favorites, my-melodies and about-service rows go back to the presenter. The presenter comes from
 * an injected Provider, so injection has to finish before the presenter delegate is first read.
 */
package com.tortador.kcell.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.tortador.kcell.R
import com.tortador.kcell.databinding.FragmentProfileBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.presentation.presenter.profile.ProfilePresenter
import com.tortador.kcell.presentation.states.ProfileViewState
import com.tortador.kcell.presentation.view.profile.ProfileView
import com.tortador.kcell.ui.global.BaseMvpBindingFragment
import com.tortador.kcell.ui.global.DialogFactory
import com.tortador.kcell.ui.global.MainScreen
import com.tortador.kcell.ui.main.MainActivity
import com.tortador.kcell.util.extension.navigateSafe
import com.tortador.kcell.util.extension.setDelayedClick
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class ProfileFragment : BaseMvpBindingFragment<FragmentProfileBinding>(),
    ProfileView {

    @Inject
    lateinit var presenterProvider: Provider<ProfilePresenter>

    /**
     * The presenter is built on demand by Moxy from presenterProvider, so it depends on the
     * injection done in onCreate.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenterProvider is set before
        // anything can read the presenter delegate; reading it earlier would throw
        // UninitializedPropertyAccessException.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Together with onCreateOptionsMenu below, this makes the fragment take part in menu
        // creation only so that it can empty the menu.
        setHasOptionsMenu(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentProfileBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes any items already in the shared menu, so no menu items are
        // shown while this screen is visible.
        menu.clear()
    }

    /**
     * The when covers all three states, so every state the presenter sends sets both progress and
     * content visibility.
     */
    override fun setState(state: ProfileViewState) {
        when (state) {
            is ProfileViewState.LoadingState -> setLoadingState()
            is ProfileViewState.AuthorizedState -> setAuthorizedState(state.phoneNumber)
            is ProfileViewState.ErrorState -> setErrorState()
        }
    }

    override fun showErrorRequestDialog(errorMessage: String?) {
        DialogFactory.createErrorRequestDialog(requireActivity(), errorMessage).show()
    }

    /**
     * Assumes the host activity is MainActivity; the cast throws ClassCastException under any
     * other host.
     */
    override fun openMainScreen() {
        (requireActivity() as MainActivity).openScreen(MainScreen.HOME_SCREEN)
    }

    override fun openFavoriteMelodyScreen() {
        findNavController().navigateSafe(R.id.action_navigation_profile_to_favoriteMelodyListFragment)
    }

    override fun openMyMelodyScreen() {
        findNavController().navigateSafe(R.id.action_navigation_profile_to_myMelodiesFragment)
    }

    override fun openAboutServiceScreen() {
        findNavController().navigateSafe(R.id.action_navigation_profile_to_aboutServiceFragment)
    }

    /**
     * requestCode is passed on as a navigation argument to the auth screen.
     */
    override fun openAuthScreen(requestCode: Int) {
        findNavController().navigateSafe(
            ProfileFragmentDirections.actionNavigationProfileToAuthFragment(
                requestCode
            )
        )
    }

    private fun setLoadingState() {
        with(binding) {
            progressBar.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
        }
    }

    private fun setErrorState() {
        with(binding) {
            progressBar.visibility = View.GONE
            contentLayout.visibility = View.GONE
        }

        // The content stays hidden; the retry callback lets the presenter repeat the request that
        // failed.
        showNoInternetView {
            presenter.retryIfNetworkError()
        }
    }

    private fun setAuthorizedState(phoneNumber: String) {
        with(binding) {
            contentLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE

            // The text is cleared before the watcher is attached, so setting phoneNumber
            // afterwards reaches the watcher as a change from empty to the full number.
            phoneNumberField.setText(null)
            phoneNumberField.addTextChangedListener(presenter.getNumberTextWatcher())
            phoneNumberField.setText(phoneNumber)
        }
    }

    private fun initView() {
        with(binding) {
            // Each click is forwarded to the presenter, which decides what to do, often by calling
            // one of the open* methods above.
            logoutBtn.setDelayedClick {
                presenter.logoutButtonOnClick()
            }
            favorites.setDelayedClick {
                presenter.favoritesOnClick()
            }
            myMelodies.setDelayedClick {
                presenter.myMelodyOnClick()
            }
            aboutService.setDelayedClick {
                presenter.aboutServiceOnClick()
            }
        }
    }
}
