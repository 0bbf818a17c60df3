/*
 * Supplies HomePresenter to the home component, built from the fragment the module was constructed
 * with and from that fragment's AppComponent.
 */
package com.selranix.tini_live.ui.homepage.b;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.homepage.HomeViewFragment;
import com.selranix.tini_live.ui.homepage.c.HomePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeViewModule {
	private HomeViewFragment fragment;
	private AppComponent appComponent;

	public HomeViewModule(HomeViewFragment fragment) {
		this.fragment = fragment;
		// Reads appComponent at construction time, so the fragment's field must already be set
		// before the module is created.
		this.appComponent = fragment.appComponent;
	}

	@Provides
	HomePresenter providePresenter() {
		// Returns a new presenter on each call; any reuse comes from the scoped provider that
		// wraps this method.
		return new HomePresenter(fragment, appComponent);
	}

}
