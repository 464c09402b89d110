/*
 * Declares the single one-shot navigation call the about-service screen accepts.
 */
package com.tortador.kcell.presentation.view.about_service

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface AboutServiceView : MvpView {
    @OneExecution fun openServiceDescriptionScreen(title: String, text: String)
}
