/*
 * Hands a SymphoniaPresenter provider to a SymphoniaFragment. injectMembers forwards to the static
 * injectPresenterProvider, which assigns the fragment's presenterProvider field directly, so that
 * field must be reachable from this package. Because the method is static, the assignment can also
 * be made without building an injector.
 */
package com.tortador.kcell.ui.symphonia;

import com.tortador.kcell.presentation.presenter.symphony.SymphoniaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymphoniaFragment_MembersInjector implements MembersInjector<SymphoniaFragment> {
  private final Provider<SymphoniaPresenter> presenterProvider;

  public SymphoniaFragment_MembersInjector(Provider<SymphoniaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymphoniaFragment> create(Provider<SymphoniaPresenter> presenterProvider) {
    return new SymphoniaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymphoniaFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(SymphoniaFragment instance,
      Provider<SymphoniaPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
