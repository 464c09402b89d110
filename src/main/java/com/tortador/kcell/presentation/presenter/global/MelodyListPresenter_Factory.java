/*
 * Produces MelodyListPresenter instances from a PlayerManager, an AuthRepository and a
 * FavoriteMelodyListInteractor. The three providers are fixed at construction; get() asks each for
 * a value and passes them to newInstance, which calls the constructor. Unlike the paging presenter
 * factory in the same package, the player manager comes first here, because the argument order
 * follows this presenter's own constructor.
 */
package com.tortador.kcell.presentation.presenter.global;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.interactor.FavoriteMelodyListInteractor;
import com.tortador.kcell.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MelodyListPresenter_Factory implements Factory<MelodyListPresenter> {
  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FavoriteMelodyListInteractor> favoriteMelodyListInteractorProvider;

  public MelodyListPresenter_Factory(
      Provider<PlayerManager> playerManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FavoriteMelodyListInteractor> favoriteMelodyListInteractorProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.favoriteMelodyListInteractorProvider = favoriteMelodyListInteractorProvider;
  }

  @Override
  public MelodyListPresenter get() {
    // A new presenter is built per call; any sharing of the player manager or repository between
    // presenters comes from the providers, not from this factory.
    return newInstance(
        playerManagerProvider.get(),
        authRepositoryProvider.get(),
        favoriteMelodyListInteractorProvider.get());
  }

  public static MelodyListPresenter_Factory create(
      Provider<PlayerManager> playerManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FavoriteMelodyListInteractor> favoriteMelodyListInteractorProvider) {
    return new MelodyListPresenter_Factory(
        playerManagerProvider, authRepositoryProvider, favoriteMelodyListInteractorProvider);
  }

  public static MelodyListPresenter newInstance(
      PlayerManager playerManager,
      AuthRepository authRepository,
      FavoriteMelodyListInteractor favoriteMelodyListInteractor) {
    return new MelodyListPresenter(playerManager, authRepository, favoriteMelodyListInteractor);
  }
}
