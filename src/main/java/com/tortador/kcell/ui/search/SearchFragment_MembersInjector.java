/*
 * Hands a SearchPresenter provider to a SearchFragment by writing its presenterProvider field.
 * create wraps one provider, and each injectMembers call assigns that same provider to the
 * fragment passed in. The fragment receives the provider rather than a presenter, so it decides
 * when to call get.
 */
package com.tortador.kcell.ui.search;

import com.tortador.kcell.presentation.presenter.search.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> presenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<SearchPresenter> presenterProvider) {
    return new SearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(SearchFragment instance,
      Provider<SearchPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
