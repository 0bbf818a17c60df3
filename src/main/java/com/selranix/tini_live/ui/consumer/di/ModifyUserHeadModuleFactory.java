/*
 * Adapts a ModifyUserHeadModule to the Factory interface so the presenter can be obtained on
 * demand; create, provide and get all reach the module's providePresenter.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.consumer.presenter.ModifyUserHeadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyUserHeadModuleFactory implements Factory {
    private final ModifyUserHeadModule module;

    public ModifyUserHeadModuleFactory(ModifyUserHeadModule module) {
        // The check runs only when assertions are enabled, so a null module may first fail when
        // provide is called.
        assert module != null;
        this.module = module;
    }

    public static Factory<ModifyUserHeadPresenter> create(ModifyUserHeadModule module) {
        return new ModifyUserHeadModuleFactory(module);
    }

    public ModifyUserHeadPresenter provide() {
        // A new presenter comes from the module on each call; a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns what provide returns, typed as Object for the Factory contract.
        return provide();
    }
}
