/*
 * Collects the two inputs the welcome component needs through fluent setters, then constructs
 * DaggerWelcomeComponent from itself. The setters reject null at once. build checks that both
 * inputs were supplied, the module first, so calling build with neither set reports the missing
 * module.
 */
package com.selranix.tini_live.ui.base.injection;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.base.module.WelcomeModule;

import dagger.internal.Preconditions;

public final class WelcomeComponentBuilder {
  private AppComponent appComponent;
  /**
   * Package-private so DaggerWelcomeComponent.initialize can read it directly.
   */
  WelcomeModule welcomeModule;

  WelcomeComponentBuilder() {}

  public WelcomeComponentBuilder appComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }

  public WelcomeComponentBuilder welcomeModule(WelcomeModule welcomeModule) {
    this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
    return this;
  }
  
  public WelcomeComponent build() {
    if (welcomeModule == null) {
      throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
    }
    if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
    return new DaggerWelcomeComponent(this);
  }
  
}
