/*
 * Ties each domain repository interface to its data-layer implementation, so interactors depend on
 * interfaces while Dagger builds the concrete classes. All eight bindings are @Singleton, so any
 * cache or state inside an implementation is shared across the whole component. The module is
 * abstract because @Binds methods have no body, and Dagger generates the wiring at compile time.
 */
package com.tortador.kcell.di.module

import com.tortador.kcell.data.repositories.ArtistRepositoryImpl
import com.tortador.kcell.data.repositories.AuthRepositoryImpl
import com.tortador.kcell.data.repositories.GenreRepositoryImpl
import com.tortador.kcell.data.repositories.MelodyRepositoryImpl
import com.tortador.kcell.data.repositories.PreferenceRepositoryImpl
import com.tortador.kcell.data.repositories.PurchaseRepositoryImpl
import com.tortador.kcell.data.repositories.SearchRepositoryImpl
import com.tortador.kcell.data.repositories.SymphonyRepositoryImpl
import com.tortador.kcell.domain.global.repositories.ArtistRepository
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.GenreRepository
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import com.tortador.kcell.domain.global.repositories.PreferencesRepository
import com.tortador.kcell.domain.global.repositories.PurchaseRepository
import com.tortador.kcell.domain.global.repositories.SearchRepository
import com.tortador.kcell.domain.global.repositories.SymphonyRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RepositoryModule {

  @Binds
  @Singleton
  abstract fun bindAuthRepository(repository: AuthRepositoryImpl): AuthRepository

  @Binds
  @Singleton
  abstract fun bindGenreRepository(repository: GenreRepositoryImpl): GenreRepository

  @Binds
  @Singleton
  abstract fun bindPurchaseRepository(repository: PurchaseRepositoryImpl): PurchaseRepository

  /**
   * The interface and class names differ by one letter, but the binding goes by type; AppModule
   * also reads APP_PREFS_FILE_NAME from this interface.
   */
  @Binds
  @Singleton
  abstract fun bindPreferencesRepository(repository: PreferenceRepositoryImpl): PreferencesRepository

  @Binds
  @Singleton
  abstract fun bindMelodyRepository(repository: MelodyRepositoryImpl): MelodyRepository

  @Binds
  @Singleton
  abstract fun bindArtistRepository(repository: ArtistRepositoryImpl): ArtistRepository

  @Binds
  @Singleton
  abstract fun bindSymphonyRepository(repository: SymphonyRepositoryImpl): SymphonyRepository

  /**
   * Because each binding is scoped, Dagger creates the implementation lazily on its first request
   * and then reuses it.
   */
  @Binds
  @Singleton
  abstract fun bindSearchRepository(repository: SearchRepositoryImpl): SearchRepository

}
