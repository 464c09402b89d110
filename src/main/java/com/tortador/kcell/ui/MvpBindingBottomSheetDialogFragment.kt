/*
 * A bottom-sheet dialog base that lets a subclass build a ViewBinding, keeps it only between
 * onCreateView and onDestroyView, and exposes it through binding.
 */
package com.tortador.kcell.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import moxy.MvpBottomSheetDialogFragment

abstract class MvpBindingBottomSheetDialogFragment<B : ViewBinding> : MvpBottomSheetDialogFragment() {
    private var tmpBinding: B? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, because the backing field is
     * null at those times.
     */
    protected val binding: B get() = tmpBinding!!

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        tmpBinding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tmpBinding = null
    }

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): B
}
