/*
 * Provider for DataPresenter: each get() asks PresenterModule for one, so every call yields a
 * separate presenter with its own DataHolder.
 */
package com.selranix.tini_live.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleFactory implements Factory<DataPresenter> {
    private final PresenterModule module;

    public PresenterModuleFactory(PresenterModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<DataPresenter> create(PresenterModule module) {
        return new PresenterModuleFactory(module);
    }

    @Override
    public DataPresenter get() {
        return provideInstance();
    }

    public DataPresenter provideInstance() {
        // Throws NullPointerException with this message if providePresenter returns null.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
