/*
 * Creates MainPresenter instances from a PreferencesRepository and a ResourceManager. get()
 * resolves both providers, preferences first, and passes the results to newInstance, which calls
 * the constructor; create simply wraps the two providers in a new factory.
 */
package com.tortador.kcell.presentation.presenter.main;

import com.tortador.kcell.domain.global.repositories.PreferencesRepository;
import com.tortador.kcell.domain.global.repositories.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Providers are only stored here; no dependency is resolved until get() is called, so building
   * the factory does not touch the dependencies themselves.
   */
  public MainPresenter_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(preferencesRepositoryProvider.get(), resourceManagerProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new MainPresenter_Factory(preferencesRepositoryProvider, resourceManagerProvider);
  }

  public static MainPresenter newInstance(
      PreferencesRepository preferencesRepository,
      ResourceManager resourceManager) {
    return new MainPresenter(preferencesRepository, resourceManager);
  }
}
