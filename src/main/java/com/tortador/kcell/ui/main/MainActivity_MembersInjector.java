/*
 * Writes the Provider of MainPresenter it holds into MainActivity.presenterProvider, the factory
 * the activity's moxyPresenter lambda calls get() on. This must happen before that lambda runs,
 * which is why MainActivity injects ahead of super.onCreate.
 */
package com.tortador.kcell.ui.main;

import com.tortador.kcell.presentation.presenter.main.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(MainActivity instance,
      Provider<MainPresenter> presenterProvider) {
    // Assigns the lateinit property's backing field, which Kotlin exposes to Java.
    instance.presenterProvider = presenterProvider;
  }
}
