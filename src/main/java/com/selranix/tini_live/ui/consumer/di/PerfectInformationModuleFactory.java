/*
 * Adapts a PerfectInformationModule to the Factory interface so a PerfectInfoFormPresenter can be
 * requested when needed. Every route, create, provide or get, ends at the module's
 * providePresenter.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.consumer.presenter.PerfectInfoFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfectInformationModuleFactory implements Factory {
    private final PerfectInformationModule module;

    public PerfectInformationModuleFactory(PerfectInformationModule module) {
        // Effective only with assertions enabled, so a null module otherwise fails later at
        // provide.
        assert module != null;
        this.module = module;
    }

    public static Factory<PerfectInfoFormPresenter> create(PerfectInformationModule module) {
        return new PerfectInformationModuleFactory(module);
    }

    public PerfectInfoFormPresenter provide() {
        // A fresh presenter is produced per call, and a null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns the value from provide, typed as Object for the Factory contract.
        return provide();
    }
}
