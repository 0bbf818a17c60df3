/*
 * Adapts a FindTBaoPayPasswordModule to the Factory interface so the presenter can be requested on
 * demand. Both create and get lead to the module's providePresenter.
 */
package com.selranix.tini_live.ui.consumer.account.di;

import com.selranix.tini_live.ui.consumer.account.presenter.FindTBaoPayPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindTBaoPayPasswordModuleFactory implements Factory {
    private final FindTBaoPayPasswordModule module;

    public FindTBaoPayPasswordModuleFactory(FindTBaoPayPasswordModule module) {
        // This check has effect only when assertions are enabled, so a null module may instead
        // fail at the first provide call.
        assert module != null;
        this.module = module;
    }

    public static Factory<FindTBaoPayPasswordPresenter> create(FindTBaoPayPasswordModule module) {
        return new FindTBaoPayPasswordModuleFactory(module);
    }

    public FindTBaoPayPasswordPresenter provide() {
        // The module builds a fresh presenter here, and a null return throws NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns exactly what provide returns, typed as Object for the Factory contract.
        return provide();
    }
}
