/*
 * Shows the about-service screen as a list of services. The presenter owns the list's adapter;
 * item clicks go back to the presenter, which then calls openServiceDescriptionScreen to navigate
 * with a title and text. The presenter is built from an injected provider through moxyPresenter,
 * so injection must finish before the presenter is first read.
 */
package com.tortador.kcell.ui.about_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.tortador.kcell.databinding.FragmentAboutServiceBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.presentation.presenter.about_service.AboutServicePresenter
import com.tortador.kcell.presentation.view.about_service.AboutServiceView
import com.tortador.kcell.ui.global.BaseMvpBindingFragment
import com.tortador.kcell.util.extension.navigateSafe

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

class AboutServiceFragment : BaseMvpBindingFragment<FragmentAboutServiceBinding>(), AboutServiceView {

    @Inject
    lateinit var presenterProvider: Provider<AboutServicePresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, because Moxy may create the presenter during
        // super.onCreate, and that needs presenterProvider to be set.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu removes any items already added to it, so this screen shows no
        // options.
        menu.clear()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentAboutServiceBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // The adapter belongs to the presenter, so it lasts as long as the presenter does; the
        // click handler and the RecyclerView hookup are set again each time the view is created.
        presenter.adapter.apply {
            setOnItemClick { presenter.onItemClick(it) }
        }.also { adapter ->
            binding.servicesRecycleView.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                this.adapter = adapter
            }
        }
    }

    override fun openServiceDescriptionScreen(title: String, text: String) {
        // The arguments are passed as text and then title, the reverse of this method's parameter
        // order.
        findNavController().navigateSafe(AboutServiceFragmentDirections.actionAboutServiceFragmentToServicesDescriptionFragment(text, title))
    }
}
