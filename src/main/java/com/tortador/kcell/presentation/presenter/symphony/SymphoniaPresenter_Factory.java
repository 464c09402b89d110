/*
 * Creates SymphoniaPresenter objects from providers of a symphony interactor, a resource manager
 * and a player manager. The providers are stored once, through the constructor or create(), and
 * get() reads each in that order before handing the values to newInstance and the presenter
 * constructor. Each get() yields a new presenter.
 */
package com.tortador.kcell.presentation.presenter.symphony;

import com.tortador.kcell.domain.global.repositories.ResourceManager;
import com.tortador.kcell.domain.interactor.SymphonyInteractor;
import com.tortador.kcell.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymphoniaPresenter_Factory implements Factory<SymphoniaPresenter> {
  private final Provider<SymphonyInteractor> symphonyInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public SymphoniaPresenter_Factory(Provider<SymphonyInteractor> symphonyInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.symphonyInteractorProvider = symphonyInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public SymphoniaPresenter get() {
    // Arguments follow the constructor order, where the resource manager comes before the player
    // manager, the reverse of PurchaseSymphonyPresenter_Factory.
    return newInstance(symphonyInteractorProvider.get(), resourceManagerProvider.get(),
        playerManagerProvider.get());
  }

  public static SymphoniaPresenter_Factory create(
      Provider<SymphonyInteractor> symphonyInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new SymphoniaPresenter_Factory(symphonyInteractorProvider, resourceManagerProvider,
        playerManagerProvider);
  }

  /**
   * Static, so a presenter can be built from values already at hand without any provider.
   */
  public static SymphoniaPresenter newInstance(SymphonyInteractor symphonyInteractor,
      ResourceManager resourceManager, PlayerManager playerManager) {
    return new SymphoniaPresenter(symphonyInteractor, resourceManager, playerManager);
  }
}
