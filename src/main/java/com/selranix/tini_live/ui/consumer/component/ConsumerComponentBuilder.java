/*
 * Builds a WXLoginPerfectInfoComponent from an AppComponent and a WXLoginPerfectInfoModule. The
 * setters reject null through Preconditions.checkNotNull and return the builder for chaining.
 * build checks the module, then the AppComponent, throwing IllegalStateException for the first one
 * missing, and passes itself to WXLoginPerfectInfoComponentImpl.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.di.WXLoginPerfectInfoModule;

import dagger.internal.Preconditions;

public final class ConsumerComponentBuilder {
    private AppComponent appComponent;
    /**
     * Package-private so the component built from this builder can read it.
     */
    WXLoginPerfectInfoModule module;

    /**
     * Package-private, so it can only be created from within this package.
     */
    ConsumerComponentBuilder() {}

    public WXLoginPerfectInfoComponent build() {
        if (module == null) {
            throw new IllegalStateException(WXLoginPerfectInfoModule.class.getCanonicalName()
                    + " must be set");
        }
        if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName()
                    + " must be set");
        }
        return new WXLoginPerfectInfoComponentImpl(this);
    }

    public ConsumerComponentBuilder setAppComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public ConsumerComponentBuilder setModule(WXLoginPerfectInfoModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }
}
