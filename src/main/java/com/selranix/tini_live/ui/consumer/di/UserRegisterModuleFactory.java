/*
 * Adapts a UserRegisterModule to the Factory interface so a RegisterPresenter can be obtained on
 * demand. All three entry points reach the module's providePresenter.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.consumer.presenter.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRegisterModuleFactory implements Factory {
    private final UserRegisterModule module;

    public UserRegisterModuleFactory(UserRegisterModule module) {
        // Applies only with assertions enabled; otherwise a null module fails when provide first
        // runs.
        assert module != null;
        this.module = module;
    }

    public static Factory<RegisterPresenter> create(UserRegisterModule module) {
        return new UserRegisterModuleFactory(module);
    }

    public RegisterPresenter provide() {
        // The module builds a new presenter per call; a null return throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns what provide returns, typed as Object for the Factory contract.
        return provide();
    }
}
