/*
 * Supplies ProfilePresenter objects built from a profile interactor and an auth repository. get()
 * pulls one value from each stored provider and passes them through newInstance to the
 * constructor, returning a new presenter on each call.
 */
package com.tortador.kcell.presentation.presenter.profile;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ProfilePresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(profileInteractorProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it only stores the two providers and reads neither, so
   * nothing is built until get() runs.
   */
  public static ProfilePresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ProfilePresenter_Factory(profileInteractorProvider, authRepositoryProvider);
  }

  public static ProfilePresenter newInstance(ProfileInteractor profileInteractor,
      AuthRepository authRepository) {
    return new ProfilePresenter(profileInteractor, authRepository);
  }
}
