/*
 * Builds PurchasePackageInteractorImpl from a purchase repository and an auth repository. The
 * providers are held as given and resolved only when get() runs, purchase first, and hands the
 * results to newInstance.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePackageInteractorImpl_Factory implements Factory<PurchasePackageInteractorImpl> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PurchasePackageInteractorImpl_Factory(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public PurchasePackageInteractorImpl get() {
    // A new interactor is created on every call; this class holds no instance of its own.
    return newInstance(purchaseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static PurchasePackageInteractorImpl_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PurchasePackageInteractorImpl_Factory(purchaseRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Static entry point for building the interactor from already resolved repositories, without
   * providers.
   */
  public static PurchasePackageInteractorImpl newInstance(
      PurchaseRepository purchaseRepository, AuthRepository authRepository) {
    return new PurchasePackageInteractorImpl(purchaseRepository, authRepository);
  }
}
