/*
 * Adapts a BindPhoneNumModule to the Factory interface so the presenter can be requested when
 * needed. Both create and get end at the module's providePresenter.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.consumer.presenter.BindPhoneNumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneNumModuleFactory implements Factory {
    private final BindPhoneNumModule module;

    public BindPhoneNumModuleFactory(BindPhoneNumModule module) {
        // This takes effect only with assertions enabled; otherwise a null module fails on the
        // first provide call.
        assert module != null;
        this.module = module;
    }

    public static Factory<BindPhoneNumPresenter> create(BindPhoneNumModule module) {
        return new BindPhoneNumModuleFactory(module);
    }

    public BindPhoneNumPresenter provide() {
        // A null from the module throws NullPointerException with this message, so callers never
        // get null.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns whatever provide returns, typed as Object for the Factory contract.
        return provide();
    }
}
