/*
 * Creates PurchaseRepositoryImpl from a PurchaseService. The factory stores the service provider,
 * and get() resolves it and calls newInstance. newInstance can also be called directly with an
 * existing service, without going through the provider.
 */
package com.tortador.kcell.data.repositories;

import com.tortador.kcell.data.network.service.PurchaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepositoryImpl_Factory implements Factory<PurchaseRepositoryImpl> {
  private final Provider<PurchaseService> purchaseServiceProvider;

  public PurchaseRepositoryImpl_Factory(Provider<PurchaseService> purchaseServiceProvider) {
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  @Override
  public PurchaseRepositoryImpl get() {
    // Every call queries the provider; the factory holds no repository instance of its own.
    return newInstance(purchaseServiceProvider.get());
  }

  public static PurchaseRepositoryImpl_Factory create(
      Provider<PurchaseService> purchaseServiceProvider) {
    return new PurchaseRepositoryImpl_Factory(purchaseServiceProvider);
  }

  public static PurchaseRepositoryImpl newInstance(PurchaseService purchaseService) {
    return new PurchaseRepositoryImpl(purchaseService);
  }
}
