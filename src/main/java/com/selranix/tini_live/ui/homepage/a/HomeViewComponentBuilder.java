/*
 * Collects the two inputs that HomeViewComponentImpl needs. It checks that both are present before
 * the component is built.
 */
package com.selranix.tini_live.ui.homepage.a;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.homepage.b.HomeViewModule;

import dagger.internal.Preconditions;

public final class HomeViewComponentBuilder {
  private AppComponent appComponent;

  /**
   * Package-private so that HomeViewComponentImpl.initialize can read the module directly.
   */
  HomeViewModule homeViewModule;

  /**
   * Package-private; callers obtain an instance through HomeViewComponentImpl.builder().
   */
  HomeViewComponentBuilder() {}

  public HomeViewComponentBuilder appComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }

  public HomeViewComponentBuilder homeViewModule(HomeViewModule homeViewModule) {
    this.homeViewModule = Preconditions.checkNotNull(homeViewModule);
    return this;
  }

  /**
   * The module is checked first, so if neither input is set the exception names HomeViewModule;
   * each missing input raises IllegalStateException.
   */
  public HomeViewComponent build() {
    if (homeViewModule == null) {
      throw new IllegalStateException(HomeViewModule.class.getCanonicalName() + " must be set");
    }
    if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
    return new HomeViewComponentImpl(this);
  }
}
