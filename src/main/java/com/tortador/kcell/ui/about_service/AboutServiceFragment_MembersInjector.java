/*
 * Injects an AboutServicePresenter provider into an AboutServiceFragment: injectMembers writes the
 * stored provider, not a presenter, into the fragment's presenterProvider field, so the fragment
 * decides when to call get() and obtain a presenter.
 */
package com.tortador.kcell.ui.about_service;

import com.tortador.kcell.presentation.presenter.about_service.AboutServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutServiceFragment_MembersInjector implements MembersInjector<AboutServiceFragment> {
  private final Provider<AboutServicePresenter> presenterProvider;

  public AboutServiceFragment_MembersInjector(
      Provider<AboutServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutServiceFragment> create(
      Provider<AboutServicePresenter> presenterProvider) {
    return new AboutServiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutServiceFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(AboutServiceFragment instance,
      Provider<AboutServicePresenter> presenterProvider) {
    // Writes the field directly, so the field must not be private and injection must run before
    // the fragment uses it.
    instance.presenterProvider = presenterProvider;
  }
}
