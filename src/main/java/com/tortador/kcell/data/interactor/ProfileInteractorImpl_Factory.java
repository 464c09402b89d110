/*
 * Produces ProfileInteractorImpl objects from a single AuthRepository provider, which the
 * constructor and create() keep and which is resolved only when get() calls newInstance.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractorImpl_Factory implements Factory<ProfileInteractorImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ProfileInteractorImpl_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ProfileInteractorImpl get() {
    // A fresh interactor is made on each call; whether the repository is shared depends on the
    // provider's binding.
    return newInstance(authRepositoryProvider.get());
  }

  public static ProfileInteractorImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ProfileInteractorImpl_Factory(authRepositoryProvider);
  }

  public static ProfileInteractorImpl newInstance(AuthRepository authRepository) {
    return new ProfileInteractorImpl(authRepository);
  }
}
