/*
 * Supplies AboutServicePresenter instances to the dependency graph: get() resolves a
 * ResourceManager from its provider and passes it to newInstance, which runs the constructor.
 */
package com.tortador.kcell.presentation.presenter.about_service;

import com.tortador.kcell.domain.global.repositories.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutServicePresenter_Factory implements Factory<AboutServicePresenter> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public AboutServicePresenter_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AboutServicePresenter get() {
    // The ResourceManager is fetched on every call, so each new presenter receives whatever the
    // provider yields at that moment.
    return newInstance(resourceManagerProvider.get());
  }

  public static AboutServicePresenter_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new AboutServicePresenter_Factory(resourceManagerProvider);
  }

  public static AboutServicePresenter newInstance(ResourceManager resourceManager) {
    return new AboutServicePresenter(resourceManager);
  }
}
