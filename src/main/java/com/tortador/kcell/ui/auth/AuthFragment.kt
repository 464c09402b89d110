/*
 * Runs a two-step sign-in screen: the user enters a phone number, then the SMS code, and a Moxy
 * presenter decides which step is shown by calling back through AuthView. setState switches
 * between the two input layouts, and the error states only set error text on the matching field.
 * The presenter is built from an injected provider, so injection has to finish before the fragment
 * is created. Taps on every button are forwarded to the presenter, which answers with new states,
 * messages or navigation calls.
 */
package com.tortador.kcell.ui.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.tortador.kcell.R
import com.tortador.kcell.databinding.FragmentAuthBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.presentation.presenter.auth.AuthPresenter
import com.tortador.kcell.presentation.states.AuthViewState
import com.tortador.kcell.presentation.view.auth.AuthView
import com.tortador.kcell.ui.global.BaseMvpBindingFragment
import com.tortador.kcell.util.extension.afterTextChanged
import com.tortador.kcell.util.extension.hideKeyboard
import com.tortador.kcell.util.extension.navigateSafe
import com.tortador.kcell.util.extension.setDelayedClick
import com.tortador.kcell.util.watcher.PhoneNumberTextWatcher
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class AuthFragment : BaseMvpBindingFragment<FragmentAuthBinding>(), AuthView {

    @Inject
    lateinit var presenterProvider: Provider<AuthPresenter>
    private val presenter by moxyPresenter { presenterProvider.get() }

    private var enteredPhone = ""
    /**
     * One instance is kept for the fragment's lifetime so that removeTextChangedListener below
     * finds and detaches the same object that was attached before.
     */
    private val phoneNumberTextWatcher = PhoneNumberTextWatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because the lateinit provider must be set before the
        // moxyPresenter delegate reads it; reading it earlier throws
        // UninitializedPropertyAccessException.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAuthBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // requireArguments throws if the fragment was opened without an arguments bundle; the
        // request code is passed on only after the click handlers exist.
        val requestCode = AuthFragmentArgs.fromBundle(requireArguments()).requestCode
        presenter.setRequestCode(requestCode)
    }

    override fun setState(state: AuthViewState) {
        when (state) {
            is AuthViewState.InputNumberState -> showInputPhoneState()
            is AuthViewState.InputSmsState -> showInputSmsState()
            is AuthViewState.ErrorInputNumberState -> binding.layoutAuthEnterPhone.phoneInputLayout.error =
                state.error
            is AuthViewState.ErrorInputSMSState -> binding.layoutAuthEnterSms.smsInputLayout.error =
                state.error
        }
    }

    override fun wrongPassword() {
        binding.layoutAuthEnterSms.smsInputLayout.error = resources.getString(R.string.wrong_pass)
    }

    override fun emptyPassword() {
        binding.layoutAuthEnterSms.smsInputLayout.error = resources.getString(R.string.empty_pass)
    }

    override fun noInternet() {
        // Both input steps are hidden so that only the retry view remains, and its callback asks
        // the presenter to repeat the failed request.
        binding.layoutAuthEnterPhone.enterPhoneNumberLayout.isVisible = false
        binding.layoutAuthEnterSms.enterSmsLayout.isVisible = false
        showNoInternetView { presenter.retryIfNetworkError() }
    }

    override fun showInfoDialog(title: String, info: String) {
        showInfoAlertDialog(title, info, null)
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    override fun openAboutScreen() {
        findNavController().navigateSafe(R.id.action_authFragment_to_aboutServiceFragment)
    }

    override fun backToPreviousScreen() {
        findNavController().popBackStack()
    }

    private fun showInputPhoneState() {
        hideKeyboard()

        binding.layoutAuthEnterPhone.apply {
            enterPhoneNumberLayout.isVisible = true

            with(phoneInputEditText) {
                clearFocus()
            }

            // An empty string removes any error left from an earlier attempt when the phone step
            // is shown again.
            phoneInputLayout.error = ""
            // One formatter per field: showing this state again does not add a second one.
            phoneInputEditText.removeTextChangedListener(phoneNumberTextWatcher)
            phoneInputEditText.addTextChangedListener(phoneNumberTextWatcher)
            phoneInputEditText.afterTextChanged {
                phoneInputLayout.error = ""
                enteredPhone = it
            }

            sendSmsButton.setDelayedClick {
                // The field's text at the moment of the click is sent, and the presenter answers
                // with the SMS state or ErrorInputNumberState.
                presenter.validateNumber(phoneInputEditText.text.toString())
            }
        }

        binding.layoutAuthEnterSms.apply {
            enterSmsLayout.isVisible = false
            smsInputLayout.error = ""
        }
    }

    private fun showInputSmsState() {
        hideKeyboard()

        binding.layoutAuthEnterPhone.enterPhoneNumberLayout.isVisible = false

        binding.layoutAuthEnterSms.apply {
            enterSmsLayout.isVisible = true

            with(smsInputEditText) {
                // Clears any code typed earlier, for example when the user changed the number and
                // came back to this step.
                setText("")
                clearFocus()
            }
            smsInputLayout.error = ""

            authLoginButton.setDelayedClick {
                hideKeyboard()
                // The old error is cleared first, so only the result of this validation
                // (wrongPassword, emptyPassword or an error state) is shown.
                smsInputLayout.error = ""
                presenter.validateSms(smsInputEditText.text.toString())
            }

            changeNumberButton.setDelayedClick {
                presenter.changePhoneNumberOnClick()
            }
        }
    }

    private fun initView() {
        binding.apply {
            closeButton.setDelayedClick {
                presenter.closeButtonOnClick()
            }

            moreButton.setDelayedClick {
                presenter.moreButtonOnClick()
            }

            val string = getString(R.string.auth_offer)
            // Legacy mode turns the markup in the string resource into styled text before it is
            // shown.
            offer.text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Opens the privacy policy page in an external viewer
            offer.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://service.example/privacy")
                startActivity(intent)
            }

            authScreenOffer.setText(presenter.authDescriptionText)
        }
    }
}
