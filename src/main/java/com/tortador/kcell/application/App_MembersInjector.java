/*
 * Fills the three repository and remote-config fields of an existing App object from providers
 * held since construction. injectMembers asks each provider once, in a fixed order, and hands each
 * result to a static setter that writes straight into the matching field. The static setters can
 * also be called on their own with values that are already at hand, without any provider.
 */
package com.tortador.kcell.application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.MelodyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<MelodyRepository> melodyRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public App_MembersInjector(
      Provider<MelodyRepository> melodyRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.melodyRepositoryProvider = melodyRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<App> create(
      Provider<MelodyRepository> melodyRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new App_MembersInjector(
        melodyRepositoryProvider, authRepositoryProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each provider is queried once per call, so calling injectMembers twice on the same App
    // reassigns all three fields with whatever the providers return at that moment.
    injectMelodyRepository(instance, melodyRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectMelodyRepository(
      App instance, MelodyRepository melodyRepository) {
    // The direct field write needs App's fields to be non-private and visible from this package.
    instance.melodyRepository = melodyRepository;
  }

  public static void injectAuthRepository(App instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectRemoteConfig(
      App instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
