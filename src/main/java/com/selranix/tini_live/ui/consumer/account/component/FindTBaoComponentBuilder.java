/*
 * Gathers the AppComponent and FindTBaoPayPasswordModule for DaggerFindTBaoPayPasswordComponent.
 * The setters reject null and return the builder so calls can be chained. build fails with
 * IllegalStateException when either value was never set, and returns the component through its
 * FindTBaoPayPasswordComponent interface.
 */
package com.selranix.tini_live.ui.consumer.account.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.account.di.FindTBaoPayPasswordModule;

import dagger.internal.Preconditions;

public final class FindTBaoComponentBuilder {
    private AppComponent appComponent;

    /**
     * Package-private so the generated component can read it in initialize.
     */
    FindTBaoPayPasswordModule module;

    /**
     * Package-private; obtain instances through DaggerFindTBaoPayPasswordComponent.builder().
     */
    FindTBaoComponentBuilder() {}

    public FindTBaoComponentBuilder setAppComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }


    public FindTBaoComponentBuilder setModule(FindTBaoPayPasswordModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }

    public FindTBaoPayPasswordComponent build() {
        // The module is checked first, so a builder with nothing set reports the module as
        // missing.
        if (module == null) {
            throw new IllegalStateException(FindTBaoPayPasswordModule.class.getCanonicalName()
                    + " must be set");
        }
        if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName()
                    + " must be set");
        }
        return new DaggerFindTBaoPayPasswordComponent(this);
    }
}
