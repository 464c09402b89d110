/*
 * Builds FavoriteMelodyListInteractorImpl from a melody repository and an auth repository. The
 * constructor and create() only keep the two providers; get() resolves both, melody first, and
 * hands them to newInstance.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.MelodyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteMelodyListInteractorImpl_Factory implements Factory<FavoriteMelodyListInteractorImpl> {
  private final Provider<MelodyRepository> melodyRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public FavoriteMelodyListInteractorImpl_Factory(
      Provider<MelodyRepository> melodyRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.melodyRepositoryProvider = melodyRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public FavoriteMelodyListInteractorImpl get() {
    // A new interactor is constructed on every call; this factory caches nothing itself.
    return newInstance(melodyRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static FavoriteMelodyListInteractorImpl_Factory create(
      Provider<MelodyRepository> melodyRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new FavoriteMelodyListInteractorImpl_Factory(melodyRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Static, so callers that already hold both repositories can build the interactor without
   * wrapping them in providers.
   */
  public static FavoriteMelodyListInteractorImpl newInstance(
      MelodyRepository melodyRepository, AuthRepository authRepository) {
    return new FavoriteMelodyListInteractorImpl(melodyRepository, authRepository);
  }
}
