/*
 * Declares the Dagger component for the home screen, which depends on AppComponent and
 * HomeViewModule and injects a HomeViewFragment.
 */
package com.selranix.tini_live.ui.homepage.a;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.homepage.HomeViewFragment;
import com.selranix.tini_live.ui.homepage.b.HomeViewModule;

import dagger.Component;

@Component(
  dependencies = AppComponent.class,
  modules = {
    HomeViewModule.class,
  }
)
public interface HomeViewComponent {
  HomeViewFragment inject(HomeViewFragment fragment);
}
