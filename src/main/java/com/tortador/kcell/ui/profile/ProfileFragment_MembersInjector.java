/*
 * Gives a ProfileFragment the Provider of ProfilePresenter held in this injector by writing it
 * into the fragment's presenterProvider field. One injector can serve any number of fragments,
 * each getting the same Provider object.
 */
package com.tortador.kcell.ui.profile;

import com.tortador.kcell.presentation.presenter.profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to calling the constructor; nothing is cached.
   */
  public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(ProfileFragment instance,
      Provider<ProfilePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
