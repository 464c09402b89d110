package com.tortador.kcell.ui.global;

import com.tortador.kcell.presentation.presenter.global.MelodyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMelodyListFragment_MembersInjector implements MembersInjector<BaseMelodyListFragment> {
  private final Provider<MelodyListPresenter> presenterProviderGenre;

  public BaseMelodyListFragment_MembersInjector(Provider<MelodyListPresenter> presenterProviderGenre) {
    this.presenterProviderGenre = presenterProviderGenre;
  }

  public static MembersInjector<BaseMelodyListFragment> create(Provider<MelodyListPresenter> presenterProviderGenre) {
    return new BaseMelodyListFragment_MembersInjector(presenterProviderGenre);
  }

  @Override
  public void injectMembers(BaseMelodyListFragment instance) {
    injectPresenterProviderGenre(instance, presenterProviderGenre);
  }

  public static void injectPresenterProviderGenre(BaseMelodyListFragment instance,
      Provider<MelodyListPresenter> presenterProviderGenre) {
    instance.presenterProviderGenre = presenterProviderGenre;
  }
}
