/*
 * Supplies PurchaseService to Dagger. get obtains a Retrofit from the injected provider and hands
 * it with the stored ServiceModule to the static providePurchaseService, which invokes the module
 * method and rejects a null result. The constructor and create just keep references, so no
 * Retrofit is fetched until get is called.
 */
package com.tortador.kcell.di.module;

import com.tortador.kcell.data.network.service.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePurchaseServiceFactory implements Factory<PurchaseService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePurchaseServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseService get() {
    // retrofitProvider.get is called per invocation, so whether one Retrofit instance is shared
    // depends on how that provider is scoped.
    return providePurchaseService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvidePurchaseServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePurchaseServiceFactory(module, retrofitProvider);
  }

  public static PurchaseService providePurchaseService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseService(retrofit));
  }
}
