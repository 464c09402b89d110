/*
 * Gives a SymphoniaListMelodyFragment the Provider of its SymphonyListMelodyPresenter. The
 * injector keeps one provider from construction, and every injectMembers call writes that same
 * provider into the fragment's presenterProvider field through the static injectPresenterProvider.
 * Injecting twice just sets the field to the same reference again.
 */
package com.tortador.kcell.ui.symphonia;

import com.tortador.kcell.presentation.presenter.symphony.SymphonyListMelodyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymphoniaListMelodyFragment_MembersInjector implements MembersInjector<SymphoniaListMelodyFragment> {
  private final Provider<SymphonyListMelodyPresenter> presenterProvider;

  public SymphoniaListMelodyFragment_MembersInjector(Provider<SymphonyListMelodyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymphoniaListMelodyFragment> create(Provider<SymphonyListMelodyPresenter> presenterProvider) {
    return new SymphoniaListMelodyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymphoniaListMelodyFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(SymphoniaListMelodyFragment instance,
      Provider<SymphonyListMelodyPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
