/*
 * Adapts a WXLoginPerfectInfoModule to the Factory interface so a WXPerfectInfoPresenter can be
 * requested on demand. create, provide and get all lead to the module's providePresenter.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.consumer.presenter.WXPerfectInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WXLoginPerfectInfoModuleFactory implements Factory {
    private final WXLoginPerfectInfoModule module;

    public WXLoginPerfectInfoModuleFactory(WXLoginPerfectInfoModule module) {
        // Checked only when assertions are enabled, so with them off a null module is caught only
        // at provide.
        assert module != null;
        this.module = module;
    }

    public static Factory<WXPerfectInfoPresenter> create(WXLoginPerfectInfoModule module) {
        return new WXLoginPerfectInfoModuleFactory(module);
    }

    public WXPerfectInfoPresenter provide() {
        // The module makes a new presenter per call; a null return throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns the same presenter provide would, typed as Object for the Factory contract.
        return provide();
    }
}
