/*
 * Builds a PlayerManagerImpl on demand: get() takes the current Context from the stored provider
 * and passes it to newInstance, which calls the constructor directly.
 */
package com.tortador.kcell.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerManagerImpl_Factory implements Factory<PlayerManagerImpl> {
  private final Provider<Context> contextProvider;

  public PlayerManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerManagerImpl get() {
    // Each call constructs a new PlayerManagerImpl instead of returning a cached one.
    return newInstance(contextProvider.get());
  }

  public static PlayerManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new PlayerManagerImpl_Factory(contextProvider);
  }

  public static PlayerManagerImpl newInstance(Context context) {
    return new PlayerManagerImpl(context);
  }
}
