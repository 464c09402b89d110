/*
 * Dagger member injector for BaseMelodyListFragment. It holds the Provider it was constructed
 * with, and each injectMembers call assigns that Provider, not a presenter, to the fragment's
 * presenterProvider field, so the fragment itself decides when to draw presenters from it.
 */
package com.tortador.kcell.ui.global;

import com.tortador.kcell.presentation.presenter.global.MelodyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMelodyListFragment_MembersInjector implements MembersInjector<BaseMelodyListFragment> {
  private final Provider<MelodyListPresenter> presenterProvider;

  public BaseMelodyListFragment_MembersInjector(Provider<MelodyListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseMelodyListFragment> create(Provider<MelodyListPresenter> presenterProvider) {
    return new BaseMelodyListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMelodyListFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(BaseMelodyListFragment instance,
      Provider<MelodyListPresenter> presenterProvider) {
    // Assigned directly from this class, so the field has to stay accessible from this package.
    instance.presenterProvider = presenterProvider;
  }
}
