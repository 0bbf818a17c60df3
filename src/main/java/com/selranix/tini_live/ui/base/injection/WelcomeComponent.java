/*
 * Dagger component contract for the welcome screen, built from WelcomeModule with AppComponent as
 * a dependency; inject fills and returns the given activity.
 */
package com.selranix.tini_live.ui.base.injection;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.base.WelcomeActivity;
import com.selranix.tini_live.ui.base.module.WelcomeModule;

import dagger.Component;

/**
 *  欢迎界面注入器
 *  
 */
@Component(
    dependencies = AppComponent.class,
    modules = WelcomeModule.class
)
public interface WelcomeComponent {
  WelcomeActivity inject(WelcomeActivity welcomeActivity);
}
