/*
 * Adapts a LoginModule to the Factory interface so a LoginPresenter can be requested when needed;
 * every path ends at the module's providePresenter.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.consumer.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleFactory implements Factory {
    private final LoginModule module;

    public LoginModuleFactory(LoginModule module) {
        // Has effect only with assertions on; otherwise a null module surfaces at provide.
        assert module != null;
        this.module = module;
    }

    public static Factory<LoginPresenter> create(LoginModule module) {
        return new LoginModuleFactory(module);
    }

    public LoginPresenter provide() {
        // The module creates a new presenter per call; a null return throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns the result of provide, typed as Object for the Factory contract.
        return provide();
    }
}
