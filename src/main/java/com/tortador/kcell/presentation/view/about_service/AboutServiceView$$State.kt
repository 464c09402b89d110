/*
 * Relays the service-description request to every attached AboutServiceView and records it in the
 * command queue, so a request made while no view is attached is delivered once to the next view
 * that attaches.
 */
package com.tortador.kcell.presentation.view.about_service

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AboutServiceView$$State` : MvpViewState<AboutServiceView>(), AboutServiceView {
    override fun openServiceDescriptionScreen(title: String, text: String) {
        val command = OpenServiceDescriptionScreenCommand(title, text)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the one-shot command stays queued until a view
        // attaches.
        if(hasNotView())
            return

        views.forEach {
            it.openServiceDescriptionScreen(title, text)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenServiceDescriptionScreenCommand(val title: String, val text: String) : ViewCommand<AboutServiceView>("openServiceDescriptionScreen", OneExecutionStateStrategy::class.java){
        override fun apply(view: AboutServiceView) {
            view.openServiceDescriptionScreen(title, text)
        }
    }
}
