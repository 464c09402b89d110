/*
 * Supplies AuthService to Dagger. get obtains a Retrofit from the provider and hands it with the
 * stored ServiceModule to the static provideAuthService, which invokes the module method and
 * throws if it returns null. Construction through create only keeps references, so Retrofit is
 * requested lazily, inside get.
 */
package com.tortador.kcell.di.module;

import com.tortador.kcell.data.network.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAuthServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    // A new provider lookup happens per get call; any reuse of one Retrofit comes from that
    // provider's own scoping.
    return provideAuthService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideAuthServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  public static AuthService provideAuthService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthService(retrofit));
  }
}
