/*
 * Builds PreferenceRepositoryImpl around an Android SharedPreferences object. get() resolves the
 * preferences provider and passes the value to newInstance, and create builds the factory from
 * that provider.
 */
package com.tortador.kcell.data.repositories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceRepositoryImpl_Factory implements Factory<PreferenceRepositoryImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceRepositoryImpl_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceRepositoryImpl get() {
    // Because the provider is resolved inside get(), the SharedPreferences object is obtained when
    // a repository is requested, not when the factory is made.
    return newInstance(preferencesProvider.get());
  }

  public static PreferenceRepositoryImpl_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceRepositoryImpl_Factory(preferencesProvider);
  }

  public static PreferenceRepositoryImpl newInstance(SharedPreferences preferences) {
    return new PreferenceRepositoryImpl(preferences);
  }
}
