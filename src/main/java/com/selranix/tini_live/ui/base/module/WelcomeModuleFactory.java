/*
 * Adapts WelcomeModule to Dagger's Factory interface. get delegates to provide, which calls the
 * module and refuses a null presenter, so each call yields a new presenter unless a caller caches
 * it.
 */
package com.selranix.tini_live.ui.base.module;

import com.selranix.tini_live.ui.base.presenter.WelcomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModuleFactory implements Factory<WelcomePresenter> {
	  private final WelcomeModule module;

	  public WelcomeModuleFactory(WelcomeModule module) {
	    assert module != null;
	    this.module = module;
	  }

	  public static Factory<WelcomePresenter> create(WelcomeModule module) {
	    return new WelcomeModuleFactory(module);
	  }

	  public WelcomePresenter provide() {
	    return Preconditions.checkNotNull(module.provideWelcomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
	  }

	  @Override
	  public WelcomePresenter get() {
	    return provide();
	  }
}
