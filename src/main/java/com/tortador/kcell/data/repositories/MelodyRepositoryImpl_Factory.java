/*
 * Supplies MelodyRepositoryImpl: get() asks the stored MelodyService provider for a service and
 * hands it to newInstance, which calls the constructor. create builds the factory from that
 * provider.
 */
package com.tortador.kcell.data.repositories;

import com.tortador.kcell.data.network.service.MelodyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MelodyRepositoryImpl_Factory implements Factory<MelodyRepositoryImpl> {
  private final Provider<MelodyService> serviceProvider;

  public MelodyRepositoryImpl_Factory(Provider<MelodyService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MelodyRepositoryImpl get() {
    // The service is looked up only when get() runs, and again on every run, since nothing is
    // cached here.
    return newInstance(serviceProvider.get());
  }

  public static MelodyRepositoryImpl_Factory create(Provider<MelodyService> serviceProvider) {
    return new MelodyRepositoryImpl_Factory(serviceProvider);
  }

  public static MelodyRepositoryImpl newInstance(MelodyService service) {
    return new MelodyRepositoryImpl(service);
  }
}
