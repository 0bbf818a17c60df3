/*
 * Builder for PerfectInformationComponentImpl that needs both an AppComponent and a
 * PerfectInformationModule. Each setter rejects null with NullPointerException and returns this,
 * and build() throws IllegalStateException naming the first missing input.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.di.PerfectInformationModule;

import dagger.internal.Preconditions;

public final class PerfectInformationComponentBuilder {
    private AppComponent appComponent;
    PerfectInformationModule module;

    /**
     * This constructor is package-private; PerfectInformationComponentImpl.builder() hands out
     * instances.
     */
    PerfectInformationComponentBuilder() {
    }

    public PerfectInformationComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public PerfectInformationComponentBuilder module(PerfectInformationModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }

    public PerfectInformationComponent build() {
        // Because the module is checked before AppComponent, an empty builder reports
        // PerfectInformationModule.
        if (this.module == null) {
            throw new IllegalStateException(PerfectInformationModule.class.getCanonicalName() + " must be set");
        } else if (this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        } else {
            return new PerfectInformationComponentImpl(this);
        }
    }
}
