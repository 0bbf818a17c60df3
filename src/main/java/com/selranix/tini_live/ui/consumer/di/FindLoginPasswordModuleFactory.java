/*
 * Adapts a FindLoginPasswordModule to the Factory interface so a FindPasswordPresenter can be
 * obtained on demand. create, provide and get all lead to the module's providePresenter.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.consumer.presenter.FindPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindLoginPasswordModuleFactory implements Factory {
    private final FindLoginPasswordModule module;

    public FindLoginPasswordModuleFactory(FindLoginPasswordModule module) {
        // Checked only when assertions are enabled, so a null module may otherwise pass and fail
        // at provide.
        assert module != null;
        this.module = module;
    }

    public static Factory<FindPasswordPresenter> create(FindLoginPasswordModule module) {
        return new FindLoginPasswordModuleFactory(module);
    }

    public FindPasswordPresenter provide() {
        // The module builds a new presenter each time, and a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns the same value as provide, typed as Object for the Factory contract.
        return provide();
    }
}
