/*
 * Builds SearchInteractorImpl objects for Dagger, with one provider for each constructor
 * dependency. Each get() asks both providers for a value and passes the two values to newInstance.
 * create builds the factory from the providers, and newInstance builds the interactor directly
 * from dependencies that are already resolved.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchInteractorImpl_Factory implements Factory<SearchInteractorImpl> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SearchInteractorImpl_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SearchInteractorImpl get() {
    // Both providers are queried on every call, search repository first and then auth repository.
    // Whether the same instances come back depends on each provider's scoping.
    return newInstance(searchRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static SearchInteractorImpl_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SearchInteractorImpl_Factory(searchRepositoryProvider, authRepositoryProvider);
  }

  public static SearchInteractorImpl newInstance(SearchRepository searchRepository,
      AuthRepository authRepository) {
    return new SearchInteractorImpl(searchRepository, authRepository);
  }
}
