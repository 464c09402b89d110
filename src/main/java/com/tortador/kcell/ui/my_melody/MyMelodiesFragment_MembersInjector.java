/*
 * Gives a MyMelodiesFragment the Provider of MyMelodiesPresenter it was built with, assigning it
 * to the fragment's presenterProvider field. The fragment receives the factory, not a presenter,
 * and decides itself when to call get().
 */
package com.tortador.kcell.ui.my_melody;

import com.tortador.kcell.presentation.presenter.my_melody.MyMelodiesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMelodiesFragment_MembersInjector implements MembersInjector<MyMelodiesFragment> {
  private final Provider<MyMelodiesPresenter> presenterProvider;

  public MyMelodiesFragment_MembersInjector(Provider<MyMelodiesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyMelodiesFragment> create(Provider<MyMelodiesPresenter> presenterProvider) {
    return new MyMelodiesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyMelodiesFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(MyMelodiesFragment instance,
      Provider<MyMelodiesPresenter> presenterProvider) {
    // Requires presenterProvider to be non-private, since it is assigned directly from this class.
    instance.presenterProvider = presenterProvider;
  }
}
