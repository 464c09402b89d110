/*
 * Supplies PurchaseSymphonyInteractorImpl objects that depend on auth and purchase repositories.
 * Both providers are only stored until get() resolves them, auth first, and passes them to
 * newInstance.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSymphonyInteractorImpl_Factory implements Factory<PurchaseSymphonyInteractorImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public PurchaseSymphonyInteractorImpl_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public PurchaseSymphonyInteractorImpl get() {
    // Each call yields a separate interactor; if a provider throws, the exception reaches the
    // caller and nothing is built.
    return newInstance(authRepositoryProvider.get(), purchaseRepositoryProvider.get());
  }

  public static PurchaseSymphonyInteractorImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new PurchaseSymphonyInteractorImpl_Factory(authRepositoryProvider, purchaseRepositoryProvider);
  }

  /**
   * Parameter order follows the constructor and matches the order get() uses.
   */
  public static PurchaseSymphonyInteractorImpl newInstance(AuthRepository authRepository,
      PurchaseRepository purchaseRepository) {
    return new PurchaseSymphonyInteractorImpl(authRepository, purchaseRepository);
  }
}
