/*
 * Collects the ModifyUserHeadModule and AppComponent for ModifyUserHeadComponentImpl. Null
 * arguments to either setter throw NullPointerException, each setter returns this for chaining,
 * and build() throws IllegalStateException until both are present.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.di.ModifyUserHeadModule;

import dagger.internal.Preconditions;

public final class ModifyUserHeadComponentBuilder {
    private AppComponent appComponent;
    ModifyUserHeadModule module;

    /**
     * This constructor is package-private; ModifyUserHeadComponentImpl.builder() is the public way
     * to get an instance.
     */
    ModifyUserHeadComponentBuilder() {
    }

    public ModifyUserHeadComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public ModifyUserHeadComponentBuilder module(ModifyUserHeadModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }

    public ModifyUserHeadComponent build() {
        // The module is tested before AppComponent, so it is the one reported when both are
        // missing.
        if (this.module == null) {
            throw new IllegalStateException(ModifyUserHeadModule.class.getCanonicalName() + " must be set");
        } else if (this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        } else {
            return new ModifyUserHeadComponentImpl(this);
        }
    }
}
