/*
 * Adapts HomeViewModule.providePresenter to Dagger's Factory interface, so a provider can call
 * get() and receive the module's presenter.
 */
package com.selranix.tini_live.ui.homepage.b;

import com.selranix.tini_live.ui.homepage.c.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewModuleFactory implements Factory<HomePresenter> {
  private final HomeViewModule module;

  public HomeViewModuleFactory(HomeViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    // Delegates to the module each time; this class does no caching.
    return providePresenter();
  }

  public static Factory<HomePresenter> create(HomeViewModule module) {
    return new HomeViewModuleFactory(module);
  }

  public HomePresenter providePresenter() {
    // A null presenter from the module becomes a NullPointerException carrying this message,
    // instead of passing null on to the injector.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
