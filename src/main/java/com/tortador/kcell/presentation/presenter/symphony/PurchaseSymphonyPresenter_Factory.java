/*
 * Builds PurchaseSymphonyPresenter objects from five injected providers: a purchase interactor, a
 * player manager, a resource manager, an auth repository and the Firebase remote config. The
 * providers are fixed at construction through the constructor or create(), and get() reads each
 * one exactly once, in that order, then passes the values to newInstance, which calls the
 * presenter constructor. The factory keeps no presenter, so each get() returns a fresh instance.
 */
package com.tortador.kcell.presentation.presenter.symphony;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.ResourceManager;
import com.tortador.kcell.domain.interactor.PurchaseSymphonyInteractor;
import com.tortador.kcell.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSymphonyPresenter_Factory implements Factory<PurchaseSymphonyPresenter> {
  private final Provider<PurchaseSymphonyInteractor> interactorProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Firebase Remote Config source, read last in get(), after the four other dependencies.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public PurchaseSymphonyPresenter_Factory(
      Provider<PurchaseSymphonyInteractor> interactorProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.interactorProvider = interactorProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PurchaseSymphonyPresenter get() {
    // All five provider reads happen before the presenter exists; if any provider throws, no
    // presenter is built and the exception reaches the caller.
    return newInstance(interactorProvider.get(), playerManagerProvider.get(),
        resourceManagerProvider.get(), authRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static PurchaseSymphonyPresenter_Factory create(
      Provider<PurchaseSymphonyInteractor> interactorProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new PurchaseSymphonyPresenter_Factory(interactorProvider, playerManagerProvider,
        resourceManagerProvider, authRepositoryProvider, remoteConfigProvider);
  }

  /**
   * Direct construction path for callers that already hold all five dependencies, with no
   * providers involved.
   */
  public static PurchaseSymphonyPresenter newInstance(PurchaseSymphonyInteractor interactor,
      PlayerManager playerManager, ResourceManager resourceManager,
      AuthRepository authRepository, FirebaseRemoteConfig remoteConfig) {
    return new PurchaseSymphonyPresenter(interactor, playerManager, resourceManager,
        authRepository, remoteConfig);
  }
}
