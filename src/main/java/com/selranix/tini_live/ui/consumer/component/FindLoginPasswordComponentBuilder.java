/*
 * Gathers the AppComponent and FindLoginPasswordModule that FindLoginPasswordComponentImpl needs.
 * The setters throw on null through Preconditions.checkNotNull and return this for chaining, and
 * build() throws IllegalStateException while either input is unset.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.di.FindLoginPasswordModule;

import dagger.internal.Preconditions;

public final class FindLoginPasswordComponentBuilder {
    private AppComponent appComponent;
    FindLoginPasswordModule module;

    /**
     * This constructor is package-private, so callers in other packages get a builder through
     * FindLoginPasswordComponentImpl.builder().
     */
    FindLoginPasswordComponentBuilder() {
    }

    public FindLoginPasswordComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public FindLoginPasswordComponentBuilder module(FindLoginPasswordModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }

    public FindLoginPasswordComponent build() {
        // The module check comes first, so with nothing set the message names
        // FindLoginPasswordModule, not AppComponent.
        if (this.module == null) {
            throw new IllegalStateException(FindLoginPasswordModule.class.getCanonicalName() + " must be set");
        } else if (this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        } else {
            return new FindLoginPasswordComponentImpl(this);
        }
    }
}
