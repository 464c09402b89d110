/*
 * Supplies BasePagingMelodyInteractorImpl instances built from four repositories: auth, genre,
 * melody and search. The factory stores one provider per repository and resolves none of them
 * until get() is called. get() then fetches each in turn and passes them to newInstance, which
 * forwards them to the constructor.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.GenreRepository;
import com.tortador.kcell.domain.global.repositories.MelodyRepository;
import com.tortador.kcell.domain.global.repositories.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePagingMelodyInteractorImpl_Factory implements Factory<BasePagingMelodyInteractorImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<MelodyRepository> melodyRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public BasePagingMelodyInteractorImpl_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<MelodyRepository> melodyRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.melodyRepositoryProvider = melodyRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public BasePagingMelodyInteractorImpl get() {
    // Providers are read left to right on every call; whether two calls share repository objects
    // depends on how those providers are bound, not on this class.
    return newInstance(authRepositoryProvider.get(), genreRepositoryProvider.get(), melodyRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static BasePagingMelodyInteractorImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<MelodyRepository> melodyRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new BasePagingMelodyInteractorImpl_Factory(authRepositoryProvider, genreRepositoryProvider, melodyRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * The parameter order matches the constructor's, and get() passes its providers in this same
   * order; if the constructor signature changes, this method, get() and create() must change with
   * it.
   */
  public static BasePagingMelodyInteractorImpl newInstance(AuthRepository authRepository,
      GenreRepository genreRepository, MelodyRepository melodyRepository,
      SearchRepository searchRepository) {
    return new BasePagingMelodyInteractorImpl(authRepository, genreRepository, melodyRepository, searchRepository);
  }
}
