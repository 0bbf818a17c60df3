/*
 * Wires the home screen's object graph. A builder hands in the module. initialize wraps the
 * module's presenter factory in a caching provider and gives that provider to the fragment's
 * members injector. inject then fills a fragment from that single cached presenter.
 */
package com.selranix.tini_live.ui.homepage.a;

import com.selranix.tini_live.ui.homepage.HomeViewFragment;
import com.selranix.tini_live.ui.homepage.HomeViewFragment_MembersInjector;
import com.selranix.tini_live.ui.homepage.b.HomeViewModuleFactory;
import com.selranix.tini_live.ui.homepage.c.HomePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

public final class HomeViewComponentImpl implements HomeViewComponent {
  private Provider<HomePresenter> presenterProvider;

  private MembersInjector<HomeViewFragment> membersInjector;

  HomeViewComponentImpl(HomeViewComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static HomeViewComponentBuilder builder() {
    return new HomeViewComponentBuilder();
  }

  private void initialize(final HomeViewComponentBuilder builder) {

    // ScopedProvider caches the first HomePresenter it creates, so every fragment injected by this
    // component instance shares one presenter.
    this.presenterProvider =
        ScopedProvider.create(HomeViewModuleFactory.create(builder.homeViewModule));

    // Must come after presenterProvider is assigned, because the injector captures that provider.
    this.membersInjector =
        HomeViewFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public HomeViewFragment inject(HomeViewFragment fragment) {
    // Fills the fragment's injected fields and returns the same instance, so callers can chain the
    // call.
    membersInjector.injectMembers(fragment);
    return fragment;
  }
}
