/*
 * Builds GenreRepositoryImpl by resolving the GenreService provider inside get() and passing the
 * result to the constructor through newInstance. The factory stores only the provider.
 */
package com.tortador.kcell.data.repositories;

import com.tortador.kcell.data.network.service.GenreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenreRepositoryImpl_Factory implements Factory<GenreRepositoryImpl> {
  private final Provider<GenreService> serviceProvider;

  public GenreRepositoryImpl_Factory(Provider<GenreService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GenreRepositoryImpl get() {
    // Nothing is cached here: every get() asks the provider again, so scoping is left to the
    // provider.
    return newInstance(serviceProvider.get());
  }

  public static GenreRepositoryImpl_Factory create(Provider<GenreService> serviceProvider) {
    return new GenreRepositoryImpl_Factory(serviceProvider);
  }

  public static GenreRepositoryImpl newInstance(GenreService service) {
    return new GenreRepositoryImpl(service);
  }
}
