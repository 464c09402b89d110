/*
 * Keeps a view binding for the lifetime of the fragment's view: onCreateView, which subclasses
 * cannot override, stores the result of createBinding and returns its root, and onDestroyView
 * clears it. Reading binding outside that window throws NullPointerException.
 */
package com.tortador.kcell.ui.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseMvpBindingFragment<B : ViewBinding> : BaseMvpFragment(0) {

    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): B

    private var tmpBinding: B? = null

    protected val binding get() = tmpBinding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        tmpBinding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the subclass's onDestroyView runs first with the binding still
        // available.
        tmpBinding = null
    }
}
