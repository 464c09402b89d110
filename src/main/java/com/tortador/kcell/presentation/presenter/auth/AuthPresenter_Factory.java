/*
 * Assembles an AuthPresenter from three dependencies: an AuthInteractor, a ResourceManager and a
 * FirebaseRemoteConfig. The providers are captured once, through create or the constructor, and
 * get() resolves all three on each call before passing them to newInstance. newInstance can also
 * be called directly with ready objects, which skips the providers entirely.
 */
package com.tortador.kcell.presentation.presenter.auth;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortador.kcell.domain.global.repositories.ResourceManager;
import com.tortador.kcell.domain.interactor.AuthInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public AuthPresenter_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AuthPresenter get() {
    // Java evaluates arguments left to right, so the interactor is resolved first and the remote
    // config last; this order has to match the AuthPresenter constructor parameters.
    return newInstance(
        authInteractorProvider.get(), resourceManagerProvider.get(), remoteConfigProvider.get());
  }

  public static AuthPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new AuthPresenter_Factory(
        authInteractorProvider, resourceManagerProvider, remoteConfigProvider);
  }

  public static AuthPresenter newInstance(
      AuthInteractor authInteractor,
      ResourceManager resourceManager,
      FirebaseRemoteConfig remoteConfig) {
    return new AuthPresenter(authInteractor, resourceManager, remoteConfig);
  }
}
