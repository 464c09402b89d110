/*
 * Supplies GenreService to Dagger. get takes a Retrofit from the provider and passes it with the
 * held ServiceModule to the static provideGenreService, which calls the module method and fails on
 * a null result. create and the constructor only save references, so nothing is built until get is
 * called.
 */
package com.tortador.kcell.di.module;

import com.tortador.kcell.data.network.service.GenreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideGenreServiceFactory implements Factory<GenreService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideGenreServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GenreService get() {
    // retrofitProvider.get runs on each call, so sharing of the Retrofit instance is decided by
    // how that provider is scoped.
    return provideGenreService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideGenreServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideGenreServiceFactory(module, retrofitProvider);
  }

  public static GenreService provideGenreService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenreService(retrofit));
  }
}
