/*
 * Supplies SymphonyService to Dagger. get takes a Retrofit from the injected provider and forwards
 * it with the stored ServiceModule to the static provideSymphonyService, which calls the module
 * method and rejects a null result. The constructor and create only keep references, so Retrofit
 * is requested lazily, when get runs.
 */
package com.tortador.kcell.di.module;

import com.tortador.kcell.data.network.service.SymphonyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSymphonyServiceFactory implements Factory<SymphonyService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSymphonyServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SymphonyService get() {
    // The provider is queried on every get call, so whether callers receive the same Retrofit
    // depends entirely on that provider's scoping.
    return provideSymphonyService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideSymphonyServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSymphonyServiceFactory(module, retrofitProvider);
  }

  public static SymphonyService provideSymphonyService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSymphonyService(retrofit));
  }
}
