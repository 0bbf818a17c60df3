/*
 * Provider for SystemApi that asks SystemApiModule on each get(); because that module builds a new
 * Retrofit every time, each call returns a new client.
 */
package com.selranix.tini_live.presenter.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemApiFactory implements Factory<SystemApi> {
    private final SystemApiModule module;

    public SystemApiFactory(SystemApiModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<SystemApi> create(SystemApiModule module) {
        return new SystemApiFactory(module);
    }

    @Override
    public SystemApi get() {
        return provideInstance();
    }

    public SystemApi provideInstance() {
        // Throws NullPointerException with this message if provideApi returns null.
        return Preconditions.checkNotNull(module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
