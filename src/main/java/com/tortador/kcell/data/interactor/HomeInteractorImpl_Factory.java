/*
 * Supplies HomeInteractorImpl instances that need genre, resource-manager, auth and melody
 * dependencies. The four providers are kept as given and only queried inside get(), which fetches
 * one object from each and passes them, in constructor order, to newInstance. create() is a static
 * alternative to the constructor that produces an identical factory.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.GenreRepository;
import com.tortador.kcell.domain.global.repositories.MelodyRepository;
import com.tortador.kcell.domain.global.repositories.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeInteractorImpl_Factory implements Factory<HomeInteractorImpl> {
  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MelodyRepository> melodyRepositoryProvider;

  public HomeInteractorImpl_Factory(Provider<GenreRepository> genreRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MelodyRepository> melodyRepositoryProvider) {
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.melodyRepositoryProvider = melodyRepositoryProvider;
  }

  @Override
  public HomeInteractorImpl get() {
    // Each call asks all four providers again and builds a new HomeInteractorImpl; if any provider
    // throws, no interactor is built and the exception passes to the caller.
    return newInstance(genreRepositoryProvider.get(), resourceManagerProvider.get(), authRepositoryProvider.get(), melodyRepositoryProvider.get());
  }

  public static HomeInteractorImpl_Factory create(
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MelodyRepository> melodyRepositoryProvider) {
    return new HomeInteractorImpl_Factory(genreRepositoryProvider, resourceManagerProvider, authRepositoryProvider, melodyRepositoryProvider);
  }

  /**
   * Calls the constructor directly with already resolved values, bypassing the providers, so it is
   * the place to adjust if HomeInteractorImpl's constructor changes.
   */
  public static HomeInteractorImpl newInstance(GenreRepository genreRepository,
      ResourceManager resourceManager, AuthRepository authRepository,
      MelodyRepository melodyRepository) {
    return new HomeInteractorImpl(genreRepository, resourceManager, authRepository, melodyRepository);
  }
}
