/*
 * Builds MyMelodyMenuPresenter objects for dependency injection: get() reads the two stored
 * providers and passes their values through newInstance to the presenter's constructor. Every
 * get() call asks both providers again and returns a new presenter, so no presenter is kept here.
 */
package com.tortador.kcell.presentation.presenter.menu;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortador.kcell.domain.global.repositories.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMelodyMenuPresenter_Factory implements Factory<MyMelodyMenuPresenter> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public MyMelodyMenuPresenter_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MyMelodyMenuPresenter get() {
    // Providers are read in constructor-argument order, remote config first and then the resource
    // manager.
    return newInstance(remoteConfigProvider.get(), resourceManagerProvider.get());
  }

  public static MyMelodyMenuPresenter_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new MyMelodyMenuPresenter_Factory(remoteConfigProvider, resourceManagerProvider);
  }

  public static MyMelodyMenuPresenter newInstance(FirebaseRemoteConfig remoteConfig,
      ResourceManager resourceManager) {
    return new MyMelodyMenuPresenter(remoteConfig, resourceManager);
  }
}
