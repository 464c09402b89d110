/*
 * Creates ArtistRepositoryImpl objects: get() resolves the ArtistService provider and passes the
 * service to newInstance. create lets a component build this factory from the provider alone.
 */
package com.tortador.kcell.data.repositories;

import com.tortador.kcell.data.network.service.ArtistService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistRepositoryImpl_Factory implements Factory<ArtistRepositoryImpl> {
  private final Provider<ArtistService> serviceProvider;

  public ArtistRepositoryImpl_Factory(Provider<ArtistService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ArtistRepositoryImpl get() {
    // Each call resolves the service again through the provider, so the factory keeps no instance
    // of its own.
    return newInstance(serviceProvider.get());
  }

  public static ArtistRepositoryImpl_Factory create(Provider<ArtistService> serviceProvider) {
    return new ArtistRepositoryImpl_Factory(serviceProvider);
  }

  public static ArtistRepositoryImpl newInstance(ArtistService service) {
    return new ArtistRepositoryImpl(service);
  }
}
