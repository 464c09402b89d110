/*
 * Creates SymphonyRepositoryImpl: get() resolves the SymphonyService provider and passes the
 * service to newInstance, which wraps the constructor. create builds the factory from the
 * provider.
 */
package com.tortador.kcell.data.repositories;

import com.tortador.kcell.data.network.service.SymphonyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymphonyRepositoryImpl_Factory implements Factory<SymphonyRepositoryImpl> {
  private final Provider<SymphonyService> serviceProvider;

  public SymphonyRepositoryImpl_Factory(Provider<SymphonyService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SymphonyRepositoryImpl get() {
    // Resolution happens on each call, and whether the service is shared depends on the provider's
    // scoping.
    return newInstance(serviceProvider.get());
  }

  public static SymphonyRepositoryImpl_Factory create(
      Provider<SymphonyService> serviceProvider) {
    return new SymphonyRepositoryImpl_Factory(serviceProvider);
  }

  public static SymphonyRepositoryImpl newInstance(SymphonyService service) {
    return new SymphonyRepositoryImpl(service);
  }
}
