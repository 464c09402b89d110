/*
 * Gives a PurchaseSymphonyFragment its presenter provider for Dagger. create wraps a provider, and
 * injectMembers passes the fragment and that provider to the static injectPresenterProvider, which
 * writes the field directly. The fragment receives the Provider itself rather than a presenter, so
 * the fragment decides when and how often a presenter is obtained.
 */
package com.tortador.kcell.ui.symphonia;

import com.tortador.kcell.presentation.presenter.symphony.PurchaseSymphonyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseSymphonyFragment_MembersInjector implements MembersInjector<PurchaseSymphonyFragment> {
  private final Provider<PurchaseSymphonyPresenter> presenterProvider;

  public PurchaseSymphonyFragment_MembersInjector(Provider<PurchaseSymphonyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PurchaseSymphonyFragment> create(Provider<PurchaseSymphonyPresenter> presenterProvider) {
    return new PurchaseSymphonyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PurchaseSymphonyFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(PurchaseSymphonyFragment instance,
      Provider<PurchaseSymphonyPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
