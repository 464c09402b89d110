/*
 * Produces AuthRepositoryImpl from two dependencies, an AuthService and a PreferencesRepository,
 * each reached through its own provider. get() resolves both and calls newInstance, which invokes
 * the constructor. create is the static entry that builds the factory itself.
 */
package com.tortador.kcell.data.repositories;

import com.tortador.kcell.data.network.service.AuthService;
import com.tortador.kcell.domain.global.repositories.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthService> authServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.authServiceProvider = authServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The argument order matches the constructor's parameters: the service value comes first and
    // the preferences repository second.
    return newInstance(authServiceProvider.get(), preferencesRepositoryProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthService> authServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AuthRepositoryImpl_Factory(authServiceProvider, preferencesRepositoryProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthService authService,
      PreferencesRepository preferencesRepository) {
    return new AuthRepositoryImpl(authService, preferencesRepository);
  }
}
