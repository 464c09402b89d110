/*
 * Hands a HomeFragment its HomePresenter factory. injectMembers writes the held Provider into the
 * fragment's presenterProvider field, so the fragment receives a source of presenters rather than
 * a presenter itself.
 */
package com.tortador.kcell.ui.home;

import com.tortador.kcell.presentation.presenter.home.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Static, so the field can be written without an injector instance. The direct assignment needs
   * presenterProvider to be non-private.
   */
  public static void injectPresenterProvider(HomeFragment instance,
      Provider<HomePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
