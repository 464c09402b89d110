/*
 * Gives a MelodyMenu its MyMelodyMenuPresenter factory by copying the held Provider into the
 * menu's presenterProvider field. create and the constructor build identical injectors.
 */
package com.tortador.kcell.ui.menu;

import com.tortador.kcell.presentation.presenter.menu.MyMelodyMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MelodyMenu_MembersInjector implements MembersInjector<MelodyMenu> {
  private final Provider<MyMelodyMenuPresenter> presenterProvider;

  public MelodyMenu_MembersInjector(Provider<MyMelodyMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MelodyMenu> create(Provider<MyMelodyMenuPresenter> presenterProvider) {
    return new MelodyMenu_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MelodyMenu instance) {
    // Delegates to the static method, so both paths perform the same single assignment.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(MelodyMenu instance,
      Provider<MyMelodyMenuPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
