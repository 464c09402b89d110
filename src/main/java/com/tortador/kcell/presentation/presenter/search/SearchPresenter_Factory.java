/*
 * Produces SearchPresenter objects from four providers: a search interactor, a player manager, a
 * resource manager and an auth repository. The constructor and create() only store the providers,
 * and get() reads them in that order and passes the values to newInstance, which runs the
 * presenter constructor. A new presenter comes back on every get(), and how the dependencies are
 * shared is up to the providers.
 */
package com.tortador.kcell.presentation.presenter.search;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.ResourceManager;
import com.tortador.kcell.domain.interactor.SearchInteractor;
import com.tortador.kcell.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Fields are final and set once here, so one factory always draws from the same four providers.
   */
  public SearchPresenter_Factory(Provider<SearchInteractor> searchInteractorProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.searchInteractorProvider = searchInteractorProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SearchPresenter get() {
    return newInstance(searchInteractorProvider.get(), playerManagerProvider.get(),
        resourceManagerProvider.get(), authRepositoryProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SearchPresenter_Factory(searchInteractorProvider, playerManagerProvider,
        resourceManagerProvider, authRepositoryProvider);
  }

  /**
   * Parameter order mirrors the SearchPresenter constructor: interactor, player manager, resource
   * manager, auth repository.
   */
  public static SearchPresenter newInstance(SearchInteractor searchInteractor,
      PlayerManager playerManager, ResourceManager resourceManager,
      AuthRepository authRepository) {
    return new SearchPresenter(searchInteractor, playerManager, resourceManager, authRepository);
  }
}
