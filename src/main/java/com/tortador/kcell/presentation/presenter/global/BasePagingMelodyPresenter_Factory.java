/*
 * Creates BasePagingMelodyPresenter objects for dependency injection, combining a paging melody
 * interactor, an AuthRepository and a PlayerManager. create stores the three providers in a new
 * factory; get() later resolves each one and forwards the values to newInstance, which is where
 * the presenter constructor is called. Each get() returns a fresh presenter.
 */
package com.tortador.kcell.presentation.presenter.global;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.interactor.BasePagingMelodyInteractor;
import com.tortador.kcell.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePagingMelodyPresenter_Factory implements Factory<BasePagingMelodyPresenter> {
  /**
   * Provider for the interactor; it is read on every get() and its result is never cached in this
   * factory.
   */
  private final Provider<BasePagingMelodyInteractor> basePagingMelodyInteractorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public BasePagingMelodyPresenter_Factory(
      Provider<BasePagingMelodyInteractor> basePagingMelodyInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.basePagingMelodyInteractorProvider = basePagingMelodyInteractorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public BasePagingMelodyPresenter get() {
    // Values are resolved in parameter order, interactor first, then auth repository, then player
    // manager, matching the constructor signature used in newInstance.
    return newInstance(
        basePagingMelodyInteractorProvider.get(),
        authRepositoryProvider.get(),
        playerManagerProvider.get());
  }

  public static BasePagingMelodyPresenter_Factory create(
      Provider<BasePagingMelodyInteractor> basePagingMelodyInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new BasePagingMelodyPresenter_Factory(
        basePagingMelodyInteractorProvider, authRepositoryProvider, playerManagerProvider);
  }

  public static BasePagingMelodyPresenter newInstance(
      BasePagingMelodyInteractor basePagingMelodyInteractor,
      AuthRepository authRepository,
      PlayerManager playerManager) {
    return new BasePagingMelodyPresenter(
        basePagingMelodyInteractor, authRepository, playerManager);
  }
}
