/*
 * Supplies ArtistService to Dagger. get pulls a Retrofit from the injected provider and passes it,
 * along with the stored ServiceModule, to the static provideArtistService, which calls the module
 * method and rejects a null result. The constructor and create only store references, so no
 * Retrofit is requested until get runs.
 */
package com.tortador.kcell.di.module;

import com.tortador.kcell.data.network.service.ArtistService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideArtistServiceFactory implements Factory<ArtistService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideArtistServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArtistService get() {
    // The provider is queried on every get call, so whether Retrofit instances are shared depends
    // on how that provider is scoped.
    return provideArtistService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideArtistServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideArtistServiceFactory(module, retrofitProvider);
  }

  public static ArtistService provideArtistService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideArtistService(retrofit));
  }
}
