/*
 * Supplies SymphonyListMelodyPresenter objects whose only dependency is a player manager: get()
 * reads the single stored provider and passes its value to newInstance, which calls the
 * constructor. Each call returns a new presenter, and the player manager is shared only if the
 * provider returns the same one.
 */
package com.tortador.kcell.presentation.presenter.symphony;

import com.tortador.kcell.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymphonyListMelodyPresenter_Factory implements Factory<SymphonyListMelodyPresenter> {
  private final Provider<PlayerManager> playerManagerProvider;

  public SymphonyListMelodyPresenter_Factory(Provider<PlayerManager> playerManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public SymphonyListMelodyPresenter get() {
    return newInstance(playerManagerProvider.get());
  }

  public static SymphonyListMelodyPresenter_Factory create(
      Provider<PlayerManager> playerManagerProvider) {
    return new SymphonyListMelodyPresenter_Factory(playerManagerProvider);
  }

  public static SymphonyListMelodyPresenter newInstance(PlayerManager playerManager) {
    return new SymphonyListMelodyPresenter(playerManager);
  }
}
