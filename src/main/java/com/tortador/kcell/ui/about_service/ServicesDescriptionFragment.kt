/*
 * Shows the description text and title passed as navigation arguments, writing the title into the
 * activity's toolbar. The options menu is enabled only to be emptied, so no menu items show while
 * this screen is open.
 */
package com.tortador.kcell.ui.about_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import com.tortador.kcell.databinding.FragmentServicesDescriptionBinding
import com.tortador.kcell.presentation.view.main.MainView
import com.tortador.kcell.ui.global.BaseMvpBindingFragment

/**
 * Shows one text from its navigation arguments, with the given title in the toolbar.
 */
class ServicesDescriptionFragment : BaseMvpBindingFragment<FragmentServicesDescriptionBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu below would not be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu passed in removes items added by the activity or other fragments.
        menu.clear()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentServicesDescriptionBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fromBundle throws if either argument is missing or null; the cast below requires the
        // activity to implement MainView.
        val args = ServicesDescriptionFragmentArgs.fromBundle(requireArguments())
        binding.textField.text = args.description
        (requireActivity() as MainView).setToolbarTitle(args.title)
    }
}
