/*
 * Supplies PurchaseMelodyInteractorImpl instances wired with auth, purchase and melody
 * repositories. The constructor and create() only store the three providers. get() resolves them
 * in that order and passes the results to newInstance, which calls the interactor's constructor.
 */
package com.tortador.kcell.data.interactor;

import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.MelodyRepository;
import com.tortador.kcell.domain.global.repositories.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseMelodyInteractorImpl_Factory implements Factory<PurchaseMelodyInteractorImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<MelodyRepository> melodyRepositoryProvider;

  public PurchaseMelodyInteractorImpl_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<MelodyRepository> melodyRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.melodyRepositoryProvider = melodyRepositoryProvider;
  }

  @Override
  public PurchaseMelodyInteractorImpl get() {
    // Every call builds a new interactor from freshly requested repositories; a provider that
    // throws stops the call before any interactor exists.
    return newInstance(authRepositoryProvider.get(), purchaseRepositoryProvider.get(), melodyRepositoryProvider.get());
  }

  public static PurchaseMelodyInteractorImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<MelodyRepository> melodyRepositoryProvider) {
    return new PurchaseMelodyInteractorImpl_Factory(authRepositoryProvider, purchaseRepositoryProvider, melodyRepositoryProvider);
  }

  /**
   * Lets a caller with ready repositories skip the providers; the parameter order must stay
   * aligned with the constructor and with the argument order in get().
   */
  public static PurchaseMelodyInteractorImpl newInstance(AuthRepository authRepository,
      PurchaseRepository purchaseRepository, MelodyRepository melodyRepository) {
    return new PurchaseMelodyInteractorImpl(authRepository, purchaseRepository, melodyRepository);
  }
}
