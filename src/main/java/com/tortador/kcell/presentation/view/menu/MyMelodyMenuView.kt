/*
 * View contract for the melody menu that declares no methods beyond MvpView.
 */
package com.tortador.kcell.presentation.view.menu

import moxy.MvpView

interface MyMelodyMenuView : MvpView
