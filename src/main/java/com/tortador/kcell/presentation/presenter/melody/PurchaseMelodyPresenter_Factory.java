/*
 * Builds PurchaseMelodyPresenter instances from the widest set of dependencies in this group: a
 * PurchaseMelodyInteractor, a PlayerManager, an AuthRepository, a ResourceManager and a
 * FirebaseRemoteConfig. The five providers are set once through create or the constructor and held
 * in final fields. get() resolves each provider in constructor order and passes the values to
 * newInstance, which calls the presenter constructor directly and can also be used without
 * providers.
 */
package com.tortador.kcell.presentation.presenter.melody;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.ResourceManager;
import com.tortador.kcell.domain.interactor.PurchaseMelodyInteractor;
import com.tortador.kcell.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseMelodyPresenter_Factory implements Factory<PurchaseMelodyPresenter> {
  /**
   * Resolved first in get(), and its value becomes the first constructor argument.
   */
  private final Provider<PurchaseMelodyInteractor> interactorProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public PurchaseMelodyPresenter_Factory(
      Provider<PurchaseMelodyInteractor> interactorProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.interactorProvider = interactorProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PurchaseMelodyPresenter get() {
    // Five provider lookups happen on every call, in argument order, so each call creates a new
    // presenter with freshly resolved dependencies.
    return newInstance(
        interactorProvider.get(),
        playerManagerProvider.get(),
        authRepositoryProvider.get(),
        resourceManagerProvider.get(),
        remoteConfigProvider.get());
  }

  public static PurchaseMelodyPresenter_Factory create(
      Provider<PurchaseMelodyInteractor> interactorProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new PurchaseMelodyPresenter_Factory(
        interactorProvider,
        playerManagerProvider,
        authRepositoryProvider,
        resourceManagerProvider,
        remoteConfigProvider);
  }

  /**
   * All five parameter types differ, so passing them in the wrong order fails to compile instead
   * of silently mixing up dependencies.
   */
  public static PurchaseMelodyPresenter newInstance(
      PurchaseMelodyInteractor interactor,
      PlayerManager playerManager,
      AuthRepository authRepository,
      ResourceManager resourceManager,
      FirebaseRemoteConfig remoteConfig) {
    return new PurchaseMelodyPresenter(
        interactor, playerManager, authRepository, resourceManager, remoteConfig);
  }
}
