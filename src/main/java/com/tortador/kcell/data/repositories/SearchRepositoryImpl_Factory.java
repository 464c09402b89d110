/*
 * Supplies SearchRepositoryImpl by resolving the SearchService provider in get() and giving the
 * service to newInstance. create builds this factory from the provider.
 */
package com.tortador.kcell.data.repositories;

import com.tortador.kcell.data.network.service.SearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchService> serviceProvider;

  public SearchRepositoryImpl_Factory(Provider<SearchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The provider is asked on each call, so the factory keeps no repository or service between
    // calls.
    return newInstance(serviceProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<SearchService> serviceProvider) {
    return new SearchRepositoryImpl_Factory(serviceProvider);
  }

  public static SearchRepositoryImpl newInstance(SearchService service) {
    return new SearchRepositoryImpl(service);
  }
}
