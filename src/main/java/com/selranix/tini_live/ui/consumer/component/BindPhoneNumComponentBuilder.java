/*
 * Collects the AppComponent and BindPhoneNumModule for BindPhoneNumComponentImpl. Both setters
 * reject null and return the builder for chaining, and build() refuses to create the component
 * until both are set.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.di.BindPhoneNumModule;

import dagger.internal.Preconditions;

public final class BindPhoneNumComponentBuilder {

    private AppComponent appComponent;
    BindPhoneNumModule module;

    BindPhoneNumComponentBuilder() {
    }

    public BindPhoneNumComponent build() {
        // The module is checked first, so when neither input is set the error names
        // BindPhoneNumModule.
        if (this.module == null) {
            throw new IllegalStateException(BindPhoneNumModule.class.getCanonicalName() + " must be set");
        } else if (this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        } else {
            return new BindPhoneNumComponentImpl(this);
        }
    }

    public BindPhoneNumComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public BindPhoneNumComponentBuilder module(BindPhoneNumModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }
}
