/*
 * Declares the single Dagger graph that combines the six modules and injects fields into the
 * application object, the activity, the fragments and the menu. Because the component is marked
 * @Singleton, every @Singleton binding in those modules yields one shared instance per component
 * instance. Screens get their dependencies by calling the inject method that matches their type on
 * the component that DI holds.
 */
package com.tortador.kcell.di.component

import com.tortador.kcell.application.App
import com.tortador.kcell.di.module.AppModule
import com.tortador.kcell.di.module.InteractorModule
import com.tortador.kcell.di.module.ManagerModule
import com.tortador.kcell.di.module.NetworkModule
import com.tortador.kcell.di.module.RepositoryModule
import com.tortador.kcell.di.module.ServiceModule
import com.tortador.kcell.ui.about_service.AboutServiceFragment
import com.tortador.kcell.ui.auth.AuthFragment
import com.tortador.kcell.ui.genre.GenreMelodyListFragment
import com.tortador.kcell.ui.global.BaseMelodyListFragment
import com.tortador.kcell.ui.global.BasePagingMelodyFragment
import com.tortador.kcell.ui.home.HomeFragment
import com.tortador.kcell.ui.main.MainActivity
import com.tortador.kcell.ui.melody.PurchaseMelodyFragment
import com.tortador.kcell.ui.menu.MelodyMenu
import com.tortador.kcell.ui.my_melody.MyMelodiesFragment
import com.tortador.kcell.ui.profile.ProfileFragment
import com.tortador.kcell.ui.search.SearchFragment
import com.tortador.kcell.ui.symphonia.PurchaseSymphonyFragment
import com.tortador.kcell.ui.symphonia.SymphoniaFragment
import com.tortador.kcell.ui.symphonia.SymphoniaListMelodyFragment

import dagger.Component

import javax.inject.Singleton

/**
 * This scope must match the scope on the module bindings, because Dagger rejects scoped bindings
 * in an unscoped component.
 */
@Singleton
@Component(
  modules = [
    AppModule::class,
    ServiceModule::class,
    RepositoryModule::class,
    NetworkModule::class,
    InteractorModule::class,
    ManagerModule::class
  ]
)
interface AppComponent {

  fun inject(app: App)
  fun inject(fragment: AboutServiceFragment)
  fun inject(fragment: AuthFragment)
  /**
   * Members injection is chosen by the static parameter type, so passing a subclass through this
   * method injects only the fields declared in BaseMelodyListFragment and its supertypes, not
   * those the subclass adds.
   */
  fun inject(fragment: BaseMelodyListFragment)
  fun inject(fragment: GenreMelodyListFragment)
  fun inject(fragment: BasePagingMelodyFragment)
  fun inject(fragment: HomeFragment)
  fun inject(activity: MainActivity)
  fun inject(fragment: PurchaseMelodyFragment)
  fun inject(menu: MelodyMenu)
  fun inject(fragment: MyMelodiesFragment)
  fun inject(fragment: ProfileFragment)
  fun inject(fragment: SearchFragment)
  fun inject(fragment: PurchaseSymphonyFragment)
  fun inject(fragment: SymphoniaFragment)
  fun inject(fragment: SymphoniaListMelodyFragment)

}
