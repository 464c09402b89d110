/*
 * Dagger member injector for BasePagingMelodyFragment. It keeps the Provider it was built with,
 * and every injectMembers call stores that Provider, not a presenter, in the fragment's
 * presenterProvider field, so the fragment chooses when to obtain a presenter from it.
 */
package com.tortador.kcell.ui.global;

import com.tortador.kcell.presentation.presenter.global.BasePagingMelodyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePagingMelodyFragment_MembersInjector implements MembersInjector<BasePagingMelodyFragment> {
  private final Provider<BasePagingMelodyPresenter> presenterProvider;

  public BasePagingMelodyFragment_MembersInjector(Provider<BasePagingMelodyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasePagingMelodyFragment> create(Provider<BasePagingMelodyPresenter> presenterProvider) {
    return new BasePagingMelodyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasePagingMelodyFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(BasePagingMelodyFragment instance,
      Provider<BasePagingMelodyPresenter> presenterProvider) {
    // The direct assignment from this class requires the field to stay accessible from this
    // package.
    instance.presenterProvider = presenterProvider;
  }
}
