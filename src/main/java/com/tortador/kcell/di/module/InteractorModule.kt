/*
 * Maps each domain interactor interface to its data-layer implementation with @Binds, so Dagger
 * builds the Impl class itself through its injectable constructor and exposes it under the
 * interface type. The class is abstract and holds no state; it only declares bindings. Each
 * binding is @Singleton, so every screen that asks for the same interface within one AppComponent
 * gets the same instance.
 */
package com.tortador.kcell.di.module

import com.tortador.kcell.data.interactor.AuthInteractorImpl
import com.tortador.kcell.data.interactor.BasePagingMelodyInteractorImpl
import com.tortador.kcell.data.interactor.FavoriteMelodyListInteractorImpl
import com.tortador.kcell.data.interactor.HomeInteractorImpl
import com.tortador.kcell.data.interactor.MyMelodyInteractorImpl
import com.tortador.kcell.data.interactor.ProfileInteractorImpl
import com.tortador.kcell.data.interactor.PurchaseMelodyInteractorImpl
import com.tortador.kcell.data.interactor.PurchasePackageInteractorImpl
import com.tortador.kcell.data.interactor.PurchaseSymphonyInteractorImpl
import com.tortador.kcell.data.interactor.SearchInteractorImpl
import com.tortador.kcell.data.interactor.SymphonyInteractorImpl
import com.tortador.kcell.domain.interactor.AuthInteractor
import com.tortador.kcell.domain.interactor.BasePagingMelodyInteractor
import com.tortador.kcell.domain.interactor.FavoriteMelodyListInteractor
import com.tortador.kcell.domain.interactor.HomeInteractor
import com.tortador.kcell.domain.interactor.MyMelodyInteractor
import com.tortador.kcell.domain.interactor.ProfileInteractor
import com.tortador.kcell.domain.interactor.PurchaseMelodyInteractor
import com.tortador.kcell.domain.interactor.PurchasePackageInteractor
import com.tortador.kcell.domain.interactor.PurchaseSymphonyInteractor
import com.tortador.kcell.domain.interactor.SearchInteractor
import com.tortador.kcell.domain.interactor.SymphonyInteractor

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class InteractorModule {

  /**
   * Dagger requires the parameter type to be a subtype of the return type, and the Impl must be
   * constructible by Dagger, or the graph fails to compile.
   */
  @Binds
  @Singleton
  abstract fun bindHomeInteractor(interactor: HomeInteractorImpl): HomeInteractor

  @Binds
  @Singleton
  abstract fun bindAuthInteractor(interactor: AuthInteractorImpl): AuthInteractor

  @Binds
  @Singleton
  abstract fun bindMyMelodyInteractor(interactor: MyMelodyInteractorImpl): MyMelodyInteractor

  @Binds
  @Singleton
  abstract fun bindPurchaseMelodyInteractor(interactor: PurchaseMelodyInteractorImpl): PurchaseMelodyInteractor

  @Binds
  @Singleton
  abstract fun bindProfileInteractor(interactor: ProfileInteractorImpl): ProfileInteractor

  /**
   * The method name differs from the interface name, but Dagger ignores method names and binds by
   * type alone.
   */
  @Binds
  @Singleton
  abstract fun bindFavoriteMelodyInteractor(interactor: FavoriteMelodyListInteractorImpl): FavoriteMelodyListInteractor

  /**
   * This binds PurchasePackageInteractor, whatever the method is called; renaming the method
   * changes nothing at runtime.
   */
  @Binds
  @Singleton
  abstract fun bindPackagePurchaseInteractor(interactor: PurchasePackageInteractorImpl): PurchasePackageInteractor

  @Binds
  @Singleton
  abstract fun bindBasePagingMelodyInteractor(interactor: BasePagingMelodyInteractorImpl): BasePagingMelodyInteractor

  @Binds
  @Singleton
  abstract fun bindSymphonyInteractor(interactor: SymphonyInteractorImpl): SymphonyInteractor

  @Binds
  @Singleton
  abstract fun bindPurchaseSymphonyInteractor(interactor: PurchaseSymphonyInteractorImpl): PurchaseSymphonyInteractor

  /**
   * A second binding for any of these interfaces in another module of AppComponent would be a
   * duplicate-binding compile error.
   */
  @Binds
  @Singleton
  abstract fun bindSearchInteractor(interactor: SearchInteractorImpl): SearchInteractor

}
