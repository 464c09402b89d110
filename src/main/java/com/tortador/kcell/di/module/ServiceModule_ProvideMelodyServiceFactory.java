/*
 * Supplies MelodyService to Dagger. get fetches a Retrofit from the provider and forwards it, with
 * the stored ServiceModule, to the static provideMelodyService, which calls the module method and
 * rejects null. The constructor and create merely keep references, so the Retrofit dependency is
 * resolved only when get runs.
 */
package com.tortador.kcell.di.module;

import com.tortador.kcell.data.network.service.MelodyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideMelodyServiceFactory implements Factory<MelodyService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideMelodyServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MelodyService get() {
    // Every get call asks the provider again, so whether callers share a Retrofit depends on that
    // provider's scope, not on this class.
    return provideMelodyService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideMelodyServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideMelodyServiceFactory(module, retrofitProvider);
  }

  public static MelodyService provideMelodyService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMelodyService(retrofit));
  }
}
