/*
 * Builds AuthInteractorImpl objects: get() pulls an AuthRepository from the stored provider and
 * passes it to newInstance, which calls the constructor. Nothing is resolved before get() runs.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInteractorImpl_Factory implements Factory<AuthInteractorImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthInteractorImpl_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthInteractorImpl get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static AuthInteractorImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthInteractorImpl_Factory(authRepositoryProvider);
  }

  /**
   * Usable without any provider when an AuthRepository is already at hand.
   */
  public static AuthInteractorImpl newInstance(AuthRepository authRepository) {
    return new AuthInteractorImpl(authRepository);
  }
}
