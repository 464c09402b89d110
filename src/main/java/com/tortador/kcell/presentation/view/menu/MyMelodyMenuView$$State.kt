/*
 * Empty view state: with no view methods, nothing is ever queued or replayed.
 */
package com.tortador.kcell.presentation.view.menu

import moxy.viewstate.MvpViewState

class `MyMelodyMenuView$$State` : MvpViewState<MyMelodyMenuView>(), MyMelodyMenuView
