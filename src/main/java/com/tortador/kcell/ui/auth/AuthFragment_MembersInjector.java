/*
 * Dagger member injector for AuthFragment. It keeps the Provider it was built with and, on each
 * injectMembers call, assigns that Provider rather than a presenter to the fragment's
 * presenterProvider field, so the fragment decides when presenters are obtained.
 */
package com.tortador.kcell.ui.auth;

import com.tortador.kcell.presentation.presenter.auth.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<AuthPresenter> presenterProvider;

  public AuthFragment_MembersInjector(Provider<AuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthFragment> create(Provider<AuthPresenter> presenterProvider) {
    return new AuthFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(AuthFragment instance,
      Provider<AuthPresenter> presenterProvider) {
    // The field is assigned directly from this class, so it has to stay accessible from this
    // package.
    instance.presenterProvider = presenterProvider;
  }
}
