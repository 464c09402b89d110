package com.tortador.kcell.ui.global;

import com.tortador.kcell.presentation.presenter.global.BasePagingMelodyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePagingMelodyFragment_MembersInjector implements MembersInjector<BasePagingMelodyFragment> {
  private final Provider<BasePagingMelodyPresenter> presenterProviderGenre;

  public BasePagingMelodyFragment_MembersInjector(Provider<BasePagingMelodyPresenter> presenterProviderGenre) {
    this.presenterProviderGenre = presenterProviderGenre;
  }

  public static MembersInjector<BasePagingMelodyFragment> create(Provider<BasePagingMelodyPresenter> presenterProviderGenre) {
    return new BasePagingMelodyFragment_MembersInjector(presenterProviderGenre);
  }

  @Override
  public void injectMembers(BasePagingMelodyFragment instance) {
    injectPresenterProviderGenre(instance, presenterProviderGenre);
  }

  public static void injectPresenterProviderGenre(BasePagingMelodyFragment instance,
      Provider<BasePagingMelodyPresenter> presenterProviderGenre) {
    instance.presenterProviderGenre = presenterProviderGenre;
  }
}
