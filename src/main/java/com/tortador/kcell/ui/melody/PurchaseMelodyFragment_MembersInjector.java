/*
 * Gives a PurchaseMelodyFragment its PurchaseMelodyPresenter factory. The Provider passed to the
 * constructor or to create is kept in a final field and written into the fragment's
 * presenterProvider field each time injectMembers runs.
 */
package com.tortador.kcell.ui.melody;

import com.tortador.kcell.presentation.presenter.melody.PurchaseMelodyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseMelodyFragment_MembersInjector implements MembersInjector<PurchaseMelodyFragment> {
  private final Provider<PurchaseMelodyPresenter> presenterProvider;

  public PurchaseMelodyFragment_MembersInjector(Provider<PurchaseMelodyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PurchaseMelodyFragment> create(Provider<PurchaseMelodyPresenter> presenterProvider) {
    return new PurchaseMelodyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PurchaseMelodyFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(PurchaseMelodyFragment instance,
      Provider<PurchaseMelodyPresenter> presenterProvider) {
    // Replaces any Provider the fragment already held, so injecting twice leaves the last one.
    instance.presenterProvider = presenterProvider;
  }
}
