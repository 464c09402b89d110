/*
 * Supplies SearchService to Dagger. get pulls a Retrofit from the provider and passes it, along
 * with the held ServiceModule, to the static provideSearchService, which calls the module method
 * and throws on null. create and the constructor only store references, so the Retrofit dependency
 * is resolved only inside get.
 */
package com.tortador.kcell.di.module;

import com.tortador.kcell.data.network.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSearchServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    // A fresh provider lookup happens on each get; any Retrofit sharing is decided by that
    // provider's scope rather than here.
    return provideSearchService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideSearchServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSearchServiceFactory(module, retrofitProvider);
  }

  public static SearchService provideSearchService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchService(retrofit));
  }
}
