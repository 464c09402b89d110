/*
 * Wires a HomePresenter from four dependencies: a HomeInteractor, a PlayerManager, an
 * AuthRepository and a ResourceManager. The factory keeps one provider per dependency; get()
 * resolves them in constructor order and hands the results to newInstance. create is a static
 * alternative to the constructor with the same parameters, and newInstance lets callers supply the
 * objects directly.
 */
package com.tortador.kcell.presentation.presenter.home;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.ResourceManager;
import com.tortador.kcell.domain.interactor.HomeInteractor;
import com.tortador.kcell.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * The four providers must be given in this order; they are stored as they are and not resolved
   * until get() runs.
   */
  public HomePresenter_Factory(
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.homeInteractorProvider = homeInteractorProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call resolves every provider again and returns a new HomePresenter, so two calls give
    // two separate presenters.
    return newInstance(
        homeInteractorProvider.get(),
        playerManagerProvider.get(),
        authRepositoryProvider.get(),
        resourceManagerProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new HomePresenter_Factory(
        homeInteractorProvider,
        playerManagerProvider,
        authRepositoryProvider,
        resourceManagerProvider);
  }

  public static HomePresenter newInstance(
      HomeInteractor homeInteractor,
      PlayerManager playerManager,
      AuthRepository authRepository,
      ResourceManager resourceManager) {
    return new HomePresenter(homeInteractor, playerManager, authRepository, resourceManager);
  }
}
