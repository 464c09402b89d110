/*
 * Gives Moxy fragments three shared UI helpers: a no-internet view handled by a host activity that
 * implements MainView, a long Snackbar on the fragment's view, and a DialogFactory info dialog
 * whose optional callback is invoked from the dialog's lambda.
 */
package com.tortador.kcell.ui.global

import com.google.android.material.snackbar.Snackbar
import com.tortador.kcell.presentation.view.main.MainView
import moxy.MvpAppCompatFragment

abstract class BaseMvpFragment(contentLayoutId: Int) : MvpAppCompatFragment(contentLayoutId) {
    fun showNoInternetView(retryCallback: () -> Unit) {
        // A host that is not a MainView gets IllegalAccessException before any cast.
        if (requireActivity() !is MainView) throw IllegalAccessException("Activity must implements MainView")
        (requireActivity() as MainView).showNoInternetView(retryCallback)
    }

    fun showSnackbar(message: String) {
        // requireView throws IllegalStateException if no view exists.
        Snackbar.make(
            requireView(),
            message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    fun showInfoAlertDialog(title: String?, info: String, callback: (() -> Unit)?) {
        DialogFactory.createInfoDialog(
            requireActivity(),
            title,
            info
        ) {
            callback?.invoke()
        }.show()
    }
}
