/*
 * Builds MyMelodyInteractorImpl from a melody repository, an auth repository and a resource
 * manager. The constructor and create() store the providers untouched. get() resolves all three,
 * in that order, and passes them to newInstance, which invokes the constructor.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.MelodyRepository;
import com.tortador.kcell.domain.global.repositories.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMelodyInteractorImpl_Factory implements Factory<MyMelodyInteractorImpl> {
  private final Provider<MelodyRepository> melodyRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public MyMelodyInteractorImpl_Factory(Provider<MelodyRepository> melodyRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.melodyRepositoryProvider = melodyRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MyMelodyInteractorImpl get() {
    // No caching happens here: every call yields a fresh interactor, and an exception from any
    // provider propagates before construction.
    return newInstance(melodyRepositoryProvider.get(), authRepositoryProvider.get(), resourceManagerProvider.get());
  }

  public static MyMelodyInteractorImpl_Factory create(
      Provider<MelodyRepository> melodyRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new MyMelodyInteractorImpl_Factory(melodyRepositoryProvider, authRepositoryProvider, resourceManagerProvider);
  }

  /**
   * Parameter order mirrors the constructor and get(); a constructor change needs matching edits
   * here, in get() and in create().
   */
  public static MyMelodyInteractorImpl newInstance(MelodyRepository melodyRepository,
      AuthRepository authRepository, ResourceManager resourceManager) {
    return new MyMelodyInteractorImpl(melodyRepository, authRepository, resourceManager);
  }
}
