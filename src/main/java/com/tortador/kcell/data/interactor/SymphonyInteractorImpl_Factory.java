/*
 * Supplies SymphonyInteractorImpl by asking the one repository provider for a value on each get()
 * and handing it to newInstance. Other callers can also use newInstance to build the interactor
 * from a repository they already have.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.SymphonyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymphonyInteractorImpl_Factory implements Factory<SymphonyInteractorImpl> {
  private final Provider<SymphonyRepository> repositoryProvider;

  public SymphonyInteractorImpl_Factory(Provider<SymphonyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SymphonyInteractorImpl get() {
    // The provider is asked when get() runs, not when the factory is built, so the repository is
    // resolved late.
    return newInstance(repositoryProvider.get());
  }

  public static SymphonyInteractorImpl_Factory create(
      Provider<SymphonyRepository> repositoryProvider) {
    return new SymphonyInteractorImpl_Factory(repositoryProvider);
  }

  public static SymphonyInteractorImpl newInstance(SymphonyRepository repository) {
    return new SymphonyInteractorImpl(repository);
  }
}
