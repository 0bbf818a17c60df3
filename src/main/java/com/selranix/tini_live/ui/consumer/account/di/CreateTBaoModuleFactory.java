/*
 * Wraps a CreateTBaoModule so callers can get a presenter from it on demand. The static create,
 * the provide method and get all lead to the module's providePresenter.
 */
package com.selranix.tini_live.ui.consumer.account.di;

import com.selranix.tini_live.ui.consumer.account.presenter.CreateTBaoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateTBaoModuleFactory implements Factory {
    private final CreateTBaoModule module;

    public CreateTBaoModuleFactory(CreateTBaoModule module) {
        // The assert runs only when assertions are enabled, so with them off a null module is
        // caught only when provide is called.
        assert module != null;
        this.module = module;
    }

    public static Factory<CreateTBaoPresenter> create(CreateTBaoModule module) {
        return new CreateTBaoModuleFactory(module);
    }

    public CreateTBaoPresenter provide() {
        // A null result from the module throws NullPointerException with this message, so callers
        // never receive null here.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Satisfies the Factory contract by returning the same object provide would.
        return provide();
    }
}
