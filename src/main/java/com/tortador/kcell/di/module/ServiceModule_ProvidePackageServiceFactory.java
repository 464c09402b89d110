/*
 * Supplies PackageService to Dagger. get requests a Retrofit from the provider and passes it
 * together with the held ServiceModule to the static providePackageService, which calls the module
 * method and throws if it returns null. create and the constructor only store references, so
 * Retrofit is not requested before get.
 */
package com.tortador.kcell.di.module;

import com.tortador.kcell.data.network.service.PackageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePackageServiceFactory implements Factory<PackageService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePackageServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PackageService get() {
    // The provider is consulted on each call; Retrofit reuse across calls comes only from that
    // provider's own scoping.
    return providePackageService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvidePackageServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePackageServiceFactory(module, retrofitProvider);
  }

  public static PackageService providePackageService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageService(retrofit));
  }
}
