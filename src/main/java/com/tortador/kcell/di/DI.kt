/*
 * Global holder for the Dagger component; reading it before assignment throws.
 */
package com.tortador.kcell.di

import com.tortador.kcell.di.component.AppComponent

object DI {

    lateinit var appComponent: AppComponent
        internal set

}
