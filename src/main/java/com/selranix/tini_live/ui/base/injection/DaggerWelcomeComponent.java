/*
 * Wires the welcome screen's dependencies in the shape of Dagger generated code. The builder's
 * WelcomeModule feeds a factory, and that factory is wrapped in a ScopedProvider, so one component
 * instance hands out a single cached WelcomePresenter. That provider backs the members injector
 * used by inject, so initialize must finish before inject is called.
 */
package com.selranix.tini_live.ui.base.injection;

import com.selranix.tini_live.ui.base.WelcomeActivity;
import com.selranix.tini_live.ui.base.WelcomeActivityMembersInjector;
import com.selranix.tini_live.ui.base.module.WelcomeModuleFactory;
import com.selranix.tini_live.ui.base.presenter.WelcomePresenter;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerWelcomeComponent implements WelcomeComponent {
  private Provider<WelcomePresenter> presenterProvider;

  private MembersInjector<WelcomeActivity> welcomeMembersInjector;

  DaggerWelcomeComponent(WelcomeComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static WelcomeComponentBuilder createBuilder() {
    return new WelcomeComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WelcomeComponentBuilder builder) {

    this.presenterProvider =
        ScopedProvider.create(WelcomeModuleFactory.create(builder.welcomeModule));

    this.welcomeMembersInjector = WelcomeActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public WelcomeActivity inject(WelcomeActivity welcomeActivity) {
    // Delegates to the injector built in initialize and returns the same activity instance.
    welcomeMembersInjector.injectMembers(welcomeActivity);
    return welcomeActivity;
  }
}
