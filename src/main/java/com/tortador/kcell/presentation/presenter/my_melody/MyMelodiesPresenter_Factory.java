/*
 * Creates MyMelodiesPresenter objects from four injected providers: an interactor, an auth
 * repository, a player manager and a resource manager. The constructor or create() stores the
 * providers, and get() reads each one once, in that order, then hands the results to newInstance,
 * which calls the presenter constructor. No presenter is kept, so every get() returns a new one,
 * and whether the dependencies are shared depends on the providers.
 */
package com.tortador.kcell.presentation.presenter.my_melody;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.ResourceManager;
import com.tortador.kcell.domain.interactor.MyMelodyInteractor;
import com.tortador.kcell.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMelodiesPresenter_Factory implements Factory<MyMelodiesPresenter> {
  private final Provider<MyMelodyInteractor> interactorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public MyMelodiesPresenter_Factory(Provider<MyMelodyInteractor> interactorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MyMelodiesPresenter get() {
    // Each provider's get() runs on every call, so a provider that builds new objects does so once
    // per presenter.
    return newInstance(interactorProvider.get(), authRepositoryProvider.get(),
        playerManagerProvider.get(), resourceManagerProvider.get());
  }

  public static MyMelodiesPresenter_Factory create(Provider<MyMelodyInteractor> interactorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new MyMelodiesPresenter_Factory(interactorProvider, authRepositoryProvider,
        playerManagerProvider, resourceManagerProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build a presenter without any
   * provider objects.
   */
  public static MyMelodiesPresenter newInstance(MyMelodyInteractor interactor,
      AuthRepository authRepository, PlayerManager playerManager,
      ResourceManager resourceManager) {
    return new MyMelodiesPresenter(interactor, authRepository, playerManager, resourceManager);
  }
}
