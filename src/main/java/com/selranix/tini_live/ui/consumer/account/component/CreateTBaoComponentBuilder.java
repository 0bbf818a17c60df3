/*
 * Collects the AppComponent and CreateTBaoModule that DaggerCreateTBaoComponent needs. Both
 * setters reject null and return the builder for chaining, and build throws IllegalStateException
 * if either value was never set.
 */
package com.selranix.tini_live.ui.consumer.account.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.account.di.CreateTBaoModule;

import dagger.internal.Preconditions;

public final class CreateTBaoComponentBuilder {
    private AppComponent appComponent;

    /**
     * Package-private so DaggerCreateTBaoComponent can read it during initialize.
     */
    CreateTBaoModule module;


    /**
     * Package-private; callers get an instance through DaggerCreateTBaoComponent.builder().
     */
    CreateTBaoComponentBuilder() {}

    public CreateTBaoComponentBuilder setAppComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public CreateTBaoComponentBuilder setModule(CreateTBaoModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }

    public CreateTBaoComponent build() {
        // The module is checked before the AppComponent, so when both are missing the error names
        // the module.
        if (module == null) {
            throw new IllegalStateException(CreateTBaoModule.class.getCanonicalName()
                    + " must be set");
        }
        if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName()
                    + " must be set");
        }
        return new DaggerCreateTBaoComponent(this);
    }
}
